/*
 * Loads a bundled MP3 from the app assets into a looping MediaPlayer, sets the music stream to
 * half its maximum unless it is silent, and asks for audio focus before starting playback.
 * getInstance lazily creates one shared object. MediaPlayerInitialization must run before any
 * focus change arrives, because it stores the application Context and creates the player that the
 * focus listener later starts, stops or pauses. The listener is itself a lazily created singleton
 * holding the shared BackgroundMediaPlayer. When focus comes back, it checks on a pool thread
 * whether the app's process is in the foreground and resumes only then.
 */
package com.velnera.rsbrothers.weddinginvitation2.backgroundactivity;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import com.velnera.rsbrothers.weddinginvitation2.ToastMessage;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

/**
 * Process-wide singleton that loops the bundled background track. The application Context is kept
 * in a static field so the focus listener can reach it later.
 */
public class BackgroundMediaPlayer {
    /**
     * Opened asset descriptor for the track. It is only needed until the player has been given its
     * data source.
     */
    AssetFileDescriptor afd;
    /**
     * Replaced by a new MediaPlayer on each MediaPlayerInitialization call. The focus listener
     * reaches it as player.player.
     */
    public MediaPlayer player;
    static Context context;
    ToastMessage toastMsg = ToastMessage.getInstance();
    private static BackgroundMediaPlayer instance = null;
    /**
     * Static, so it is fetched from the system once and reused by every later call.
     */
    private static AudioManager audioManager;

    /**
     * Steps run in order: source, looping, synchronous prepare, volume, focus request, then start.
     * prepare must succeed before start, so an IOException from any earlier step skips playback
     * entirely.
     */
    public void MediaPlayerInitialization(Activity context) {
        try {
            BackgroundMediaPlayer.context = context.getApplicationContext();
            afd = context.getAssets().openFd("background_music.mp3");
            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player holds its own copy of the descriptor.
            afd.close();
            player.setLooping(true);
            player.prepare();
            if (audioManager==null){
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A silent stream is left untouched and the user gets a toast. Any non-zero volume is
            // forced to half, even if it was louder or quieter.
            if (currentVolume != 0) {
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float percent = 0.50f;
                // The int cast truncates, so a stream maximum of 15 gives 7.
                int halfVolume = (int) (maxVolume * percent);
                // Flag 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, halfVolume, 0);
            } else {
                toastMsg.showToast(context, "Please Increase Your Volumne to Get Music");
            }
            int result = audioManager.requestAudioFocus(OnFocusChangeListener.getInstance(), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            switch (result) {

                // Without focus the music stream is muted first, so the track still starts but
                // plays silently. Any other result value starts nothing.
                case AudioManager.AUDIOFOCUS_REQUEST_FAILED: {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    player.start();
                    break;
                }
                case AudioManager.AUDIOFOCUS_REQUEST_GRANTED: {
                    player.start();
                    break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts to focus changes for the shared player. Each case acts on the player field created by
     * MediaPlayerInitialization.
     */
    private static final class OnFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        private static OnFocusChangeListener instance = null;

        /**
         * Set when the single listener is constructed. By then getInstance already returns the
         * shared object.
         */
        BackgroundMediaPlayer player = BackgroundMediaPlayer.getInstance();

        protected static OnFocusChangeListener getInstance() {
            if (instance == null) {
                instance = new OnFocusChangeListener();
            }
            return instance;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            System.out.println("on focus change: " + focusChange);
            // Focus codes not listed here, such as a duckable transient loss, leave playback as it
            // is.
            switch (focusChange) {

                case AudioManager.AUDIOFOCUS_GAIN:
                    boolean foreground = false;
                    try{
                        // get() blocks until the background check finishes; the pool runs it at once,
                        // not behind other queued tasks. If it is interrupted or fails, foreground
                        // stays false and playback does not resume.
                        foreground = new ForegroundCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context).get();
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }catch (ExecutionException e){
                        e.printStackTrace();
                    }if (foreground) {
                        player.player.start();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Ends playback, unlike the transient case below, which pauses and keeps the
                    // position.
                    player.player.stop();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Pause keeps the playback position, so a later gain resumes from the same
                    // point.
                    player.player.pause();
                    break;
            }
        }
    }

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static BackgroundMediaPlayer getInstance() {
        if (instance == null) {
            instance = new BackgroundMediaPlayer();
        }
        return instance;
    }
}
