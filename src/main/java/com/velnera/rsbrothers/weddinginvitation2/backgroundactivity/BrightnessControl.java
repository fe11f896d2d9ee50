/*
 * An AsyncTask that turns the given activity's window brightness to full. The background step only
 * posts the change to the UI thread and reports true right away.
 */
package com.velnera.rsbrothers.weddinginvitation2.backgroundactivity;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.WindowManager;

public class BrightnessControl extends AsyncTask<Activity, Void, Boolean> {
    @Override
    protected Boolean doInBackground(Activity... params) {
        // Only the first Activity passed is used. Executing with no argument would throw
        // ArrayIndexOutOfBoundsException.
        return increaseBrightness(params[0]);
    }

    private boolean increaseBrightness(final Activity activity) {
        // Window attributes may only change on the UI thread, and this runs off it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                activity.getWindow().setAttributes(layoutParams);
            }
        });
        // Returns before the posted Runnable has run, so true does not confirm that the brightness
        // has changed.
        return true;
    }
}
