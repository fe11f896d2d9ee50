package com.velnera.rsbrothers.weddinginvitation2;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnera.rsbrothers.weddinginvitation2.backgroundactivity.BackgroundMediaPlayer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app from its launcher activity and uses it as a person would, on a device whose media
 * decoder knows the bundled track.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected AudioManager audioManager;

    @Before
    public void newDevice() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // BackgroundMediaPlayer looks its AudioManager up once a process; each test is a new device.
        ReflectionHelpers.setStaticField(BackgroundMediaPlayer.class, "audioManager", audioManager);
    }

    protected void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife re-arms its click listeners on the main looper, so each tap is followed by idle. */
    protected static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** Waits, bounded, for what other threads (Glide, the full-screen timer) hand to the main looper. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
    }

    /** The row at position of the list on screen, scrolled into view. */
    protected View row(int position) {
        RecyclerView list = (RecyclerView) shown().getView();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void openSection(int position) throws InterruptedException {
        tap(row(position));
        awaitImages();
    }

    /** Waits until Glide has shown the images on screen; a load left in flight hangs later tests. */
    protected void awaitImages() throws InterruptedException {
        if (shown().getView() instanceof RecyclerView) row(0);
        waitUntil(() -> imagesShown(shown().getView()));
    }

    private static boolean imagesShown(View view) {
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesShown(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        return true;
    }
}
