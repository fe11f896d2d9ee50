/*
 * Exercises home navigation, the About Us photos with their full-screen view, and
 * PositionedCropTransformation, all against AppTest's running MainActivity. The helpers open About
 * Us and tap a row's photo, read a row's text, and read the window brightness the full-screen view
 * sets. The tests poll with waitUntil because Glide and the full-screen progress timer hand their
 * results to the main looper from other threads.
 */
package com.velnera.rsbrothers.weddinginvitation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.velnera.rsbrothers.weddinginvitation2.FullScreenImage.FullScreenImageFragment;
import com.velnera.rsbrothers.weddinginvitation2.Navigation.NavigationFragment;
import com.velnera.rsbrothers.weddinginvitation2.aboutus.AboutusFragment;
import com.velnera.rsbrothers.weddinginvitation2.contact.ContactFragment;
import com.velnera.rsbrothers.weddinginvitation2.eventslocations.EventFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

public class AboutusTest extends AppTest {

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void openAboutUsPhoto(int position) throws InterruptedException {
        start();
        openSection(0);
        // The photo tap replaces About Us with FullScreenImageFragment, which the tests below read
        // from shown().
        tap(row(position).findViewById(R.id.img_Person_Image));
    }

    private float brightness() {
        // Reads the window attribute that the full-screen view overrides while it is shown and
        // restores after it closes.
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void iconAndRowOpenEachSectionAndBackReturnsHome() throws InterruptedException {
        start();
        // Taps the icon here to cover that click path; the loop below covers row taps.
        tap(row(0).findViewById(R.id.img_navigation_icon));
        awaitImages();
        assertTrue(shown() instanceof AboutusFragment);
        assertEquals(Constants.TAG_ABOUTUS, activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        assertEquals("Groom", text(row(0), R.id.txt_Heading_Name));
        assertEquals("A. Arjun", text(row(0), R.id.txt_Person_Name));
        assertEquals("B.E. Mechanical Engineering", text(row(0), R.id.txt_Person_Qualification));
        assertEquals("Bride", text(row(1), R.id.txt_Heading_Name));
        assertEquals("P. Kavya", text(row(1), R.id.txt_Person_Name));
        assertEquals("M.Sc. Mathematics", text(row(1), R.id.txt_Person_Qualification));

        Class<?>[] sections = {AboutusFragment.class, EventFragment.class, ContactFragment.class};
        String[] tags = {Constants.TAG_ABOUTUS, Constants.TAG_EVENT, Constants.TAG_CONTACT};
        // Each pass first goes back to home. The first pass pops About Us, and each later pass
        // pops the section the previous pass opened.
        for (int i = 0; i < sections.length; i++) {
            activity.onBackPressed();
            idle();
            assertTrue(shown() instanceof NavigationFragment);
            openSection(i);
            assertTrue(sections[i].isInstance(shown()));
            assertEquals(tags[i], shown().getTag());
        }
    }

    @Test
    public void photoShowsFullScreenBrightUntilProgressFillsThenPopsBack() throws InterruptedException {
        openAboutUsPhoto(1);
        FullScreenImageFragment full = (FullScreenImageFragment) shown();
        // Row 1's photo resource reaches the full-screen fragment as its argValue argument.
        assertEquals(R.drawable.bride, full.getArguments().getInt("argValue"));
        final ImageView image = full.getView().findViewById(R.id.img_full_screen_image);
        waitUntil(() -> image.getDrawable() != null);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, brightness(), 0f);

        ProgressBar progress = full.getView().findViewById(R.id.progressBar);
        assertEquals(100, progress.getMax());
        waitUntil(() -> shown() instanceof AboutusFragment);
        // The fragment pops back only once the progress is nearly full, so the bar read now stands
        // at 99 or more out of 100.
        assertTrue(progress.getProgress() >= 99);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(), 0f);
    }

    @Test
    public void heldFingerPausesProgress() throws InterruptedException {
        openAboutUsPhoto(0);
        View image = shown().getView().findViewById(R.id.img_full_screen_image);
        ProgressBar progress = shown().getView().findViewById(R.id.progressBar);
        long now = SystemClock.uptimeMillis();
        assertTrue(image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        // The first sleep lets any tick already under way land before the baseline value is read.
        Thread.sleep(100);
        idle();
        int held = progress.getProgress();
        Thread.sleep(300);
        idle();
        // With the finger still down the timer must not advance, so the value 300 ms later equals
        // the baseline.
        assertEquals(held, progress.getProgress());

        // Lifting the finger resumes the progress, which then runs out and pops back to About Us.
        assertTrue(image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0)));
        waitUntil(() -> shown() instanceof AboutusFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void positionedCropCoversOutputAndKeepsTheChosenSide() {
        // Left half red and right half blue. Covering 50 by 50 from 200 by 100 gives scale
        // max(0.25, 0.5) = 0.5, which makes a 100 by 50 image with 50 columns of overflow.
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) wide.setPixel(x, y, Color.BLUE);
        }
        PositionedCropTransformation right = new PositionedCropTransformation(RuntimeEnvironment.getApplication(), 1f, 0);
        // With x fraction 1 the shift is (50 - 200*0.5)*1 = -50, so output column 0 shows source
        // column 100, the start of the blue half.
        Bitmap kept = right.transform(new BitmapPoolAdapter(), wide, 50, 50);
        assertEquals(50, kept.getWidth());
        assertEquals(50, kept.getHeight());
        assertEquals(Color.BLUE, kept.getPixel(0, 25));
        assertEquals(Color.BLUE, kept.getPixel(49, 25));

        PositionedCropTransformation left = new PositionedCropTransformation(RuntimeEnvironment.getApplication(), 0f, 0);
        // With x fraction 0 the shift is 0, so output column 49 maps to source column 98, which is
        // still red.
        assertEquals(Color.RED, left.transform(new BitmapPoolAdapter(), wide, 50, 50).getPixel(49, 25));
        // Glide caches by id, so the two crops must not share one.
        assertNotEquals(left.getId(), right.getId());
    }
}
