package com.velnera.rsbrothers.weddinginvitation2;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Makes EasyPrefs ready before any screen reads it.
 */
public class WeddingInvitationApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new Prefs.Builder().setContext(this).setPrefsName(getPackageName()).build();
    }
}
