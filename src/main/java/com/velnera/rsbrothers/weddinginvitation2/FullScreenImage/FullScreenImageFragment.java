/*
 * Shows one drawable full screen and closes itself after a progress bar fills, unless a finger
 * holds the image. onCreateView raises the brightness through BrightnessControl and loads the
 * image with Glide. It then starts a worker thread that steps the shared progress every 50 ms and
 * posts each step to the handler, which pops the back stack at 99. A touch listener flips the
 * shared resumed flag that the worker reads. onDestroyView interrupts the worker, and onDestroy
 * restores the window brightness.
 */
package com.velnera.rsbrothers.weddinginvitation2.FullScreenImage;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velnera.rsbrothers.weddinginvitation2.R;
import com.velnera.rsbrothers.weddinginvitation2.backgroundactivity.BrightnessControl;

import java.util.concurrent.ExecutionException;

public class FullScreenImageFragment extends Fragment {

    private static final String ARG_VALUE = "argValue";
    /**
     * Drawable resource id taken from the arguments; it is 0 when newInstance did not supply one.
     */
    private int drawableImageID;

    @Nullable
    @BindView(R.id.img_full_screen_image)
    ImageView img_full_screen_image;

    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    Thread thread;
    /**
     * Written only by the worker thread, counting from 0 to 100.
     */
    int progressBarValue = 0;
    /**
     * Set by the touch listener and read by the worker on each step; while it is false, stepping
     * halts but the posts and sleeps go on.
     */
    boolean resumed = true;
    /**
     * Created with the fragment, so its posts run on the thread that built it, which is the main
     * thread when the fragment is built from a click.
     */
    Handler handler = new Handler();
    private static int SPLASH_TIME_OUT = 1000;

    public static FullScreenImageFragment newInstance(int value) {
        Bundle args = new Bundle();
        args.putInt(ARG_VALUE, value);
        FullScreenImageFragment fullScreenImageFragment = new FullScreenImageFragment();
        fullScreenImageFragment.setArguments(args);
        return fullScreenImageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawableImageID = getArguments().getInt(ARG_VALUE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.full_screen_image, container, false);
        ButterKnife.bind(this, view);

        try {
            // The get() call waits on the brightness task before the image loads; an interruption
            // or failure is only printed, and the view is still built.
            new BrightnessControl().execute(getActivity()).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        Glide.with(getActivity()).load(drawableImageID).into(img_full_screen_image);

        // Holding a finger on the image pauses the auto-close progress
        img_full_screen_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean value = false;
                // Returning true for ACTION_DOWN is what lets the view receive the later UP or
                // CANCEL; every other action returns false.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        resumed = false;
                        value = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        resumed = true;
                        value = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        resumed = true;
                        value = true;
                        break;
                }
                return value;
            }
        });

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Untouched, 99 steps of 50 ms close the image after about 4.95 seconds; the loop
                // then takes one more step to 100 and ends.
                while (progressBarValue < 100) {
                    final boolean stepped = resumed;
                    if (stepped)
                        progressBarValue++;
                    // Each post carries its own step, so only the step to 99 closes the image,
                    // however late the main thread runs it.
                    final int value = progressBarValue;
                    // Update the progress bar and close the image when it is almost full
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(value);
                            // The activity check skips the pop once the fragment is detached; the
                            // pop removes the top back-stack entry, which AboutusFragment adds
                            // together with this fragment.
                            if (stepped && value == 99 && getActivity() != null)
                                getFragmentManager().popBackStack();
                        }
                    });
                    try {
                        // Sleep for 50 milliseconds so the progress advances slowly
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // The view is gone, so the progress stops with it.
                        return;
                    }
                }
            }
        });
        thread.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the worker is awake, the interrupt flag stays set, so its next sleep throws at once
        // and the loop returns.
        thread.interrupt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gives the window back the brightness that BrightnessControl raised.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getActivity().getWindow().setAttributes(layoutParams);
    }
}
