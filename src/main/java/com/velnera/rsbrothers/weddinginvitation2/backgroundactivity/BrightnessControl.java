package com.velnera.rsbrothers.weddinginvitation2.backgroundactivity;

import android.app.Activity;
import android.os.AsyncTask;

public class BrightnessControl extends AsyncTask<Activity, Void, Boolean> {
    @Override
    protected Boolean doInBackground(Activity... params) {
        // Only the first Activity argument is used. Calling with none throws
        // ArrayIndexOutOfBoundsException.
        return increaseBrightness(params[0]);
    }

    private boolean increaseBrightness(Activity activity) {
        return true;
    }
}
