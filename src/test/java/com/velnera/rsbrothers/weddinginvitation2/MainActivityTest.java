/*
 * Robolectric tests that start the main activity and check its home screen and the shared
 * background music player. Each test sets up the audio manager's shadow before calling start(),
 * because the activity reads the stream volume and requests audio focus as it starts. Later tests
 * drive lifecycle pauses and audio focus callbacks and check the player's state after each.
 */
package com.velnera.rsbrothers.weddinginvitation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.velnera.rsbrothers.weddinginvitation2.Navigation.NavigationFragment;
import com.velnera.rsbrothers.weddinginvitation2.backgroundactivity.BackgroundMediaPlayer;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * Reads the singleton's player field on every call, so assertions inspect the same player the
     * activity started.
     */
    private MediaPlayer player() {
        return BackgroundMediaPlayer.getInstance().player;
    }

    @Test
    public void startShowsHomeAndLoopsTrackAtHalfVolume() {
        // A volume of 3 before start lets the test show that the activity replaces it with half
        // the maximum; a maximum of 15 gives 7 by integer division.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        start();

        assertEquals(Constants.TOOLBAR_HEADING, activity.getSupportActionBar().getTitle().toString());
        assertTrue(shown() instanceof NavigationFragment);
        assertEquals(Constants.TAG_HOME, shown().getTag());
        String[] names = {"About Us", "Events", "Contact"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(i).findViewById(R.id.txt_navigation_name)).getText().toString());
        }
        assertTrue(player().isPlaying());
        assertTrue(player().isLooping());
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void mutedStreamStaysMutedAndAsksForVolume() {
        // A muted stream before start is expected to stay at zero, with a toast shown instead of
        // the volume being raised.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        start();

        assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("Please Increase Your Volumne to Get Music", ShadowToast.getTextOfLatestToast());
        assertTrue(player().isPlaying());
    }

    @Test
    public void refusedFocusMutesStreamAndStillPlays() {
        // The shadow refuses the next focus request, which is the one the activity makes during
        // start().
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        start();

        assertTrue(audioManager.isStreamMute(AudioManager.STREAM_MUSIC));
        assertTrue(player().isPlaying());
    }

    @Test
    public void trackPausesInBackgroundAndResumesInFront() {
        start();
        controller.pause();
        assertFalse(player().isPlaying());
        controller.resume();
        assertTrue(player().isPlaying());
    }

    @Test
    public void focusChangesPauseStopAndResumeOnlyInFront() {
        start();
        // The last recorded focus request is the one registered during start(), so its listener is
        // the player's focus handler.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audioManager).getLastAudioFocusRequest().listener;

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player().isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player().isPlaying());

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // A process entry marked as cached makes the app appear to be in the background, so the
        // focus gain that follows is expected not to resume playback.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                activity.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(player().isPlaying());

        // A permanent focus loss is expected to stop the player rather than pause it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player()).getState());
    }
}
