package com.velnera.rsbrothers.weddinginvitation2;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velnera.rsbrothers.weddinginvitation2.Navigation.NavigationFragment;
import com.velnera.rsbrothers.weddinginvitation2.backgroundactivity.BackgroundMediaPlayer;

/**
 * Hosts every screen in flContainerFragment, starting at home, and keeps the background track
 * playing only while the app is in front.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set when onPause paused the playing track, so onResume resumes only that: a track that an
     * audio focus loss stopped or paused stays so. Static, as the player outlives a recreation.
     */
    private static boolean pausedInBackground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(Constants.TOOLBAR_HEADING);
        // A recreated activity keeps its fragments and the track that already plays.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainerFragment, NavigationFragment.newInstance(), Constants.TAG_HOME)
                    .commit();
            BackgroundMediaPlayer.getInstance().MediaPlayerInitialization(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayer player = BackgroundMediaPlayer.getInstance().player;
        if (player != null && player.isPlaying()) {
            player.pause();
            pausedInBackground = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pausedInBackground) {
            pausedInBackground = false;
            BackgroundMediaPlayer.getInstance().player.start();
        }
    }
}
