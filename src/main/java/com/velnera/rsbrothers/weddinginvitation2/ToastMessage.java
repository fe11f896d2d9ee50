/*
 * Hands out a ToastMessage created on the first getInstance call and reused afterwards. Its
 * showToast shows the message for Toast.LENGTH_SHORT on the given context.
 */
package com.velnera.rsbrothers.weddinginvitation2;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared instance that shows short toasts.
 */
public class ToastMessage {
    private static ToastMessage instance = null;

    public static ToastMessage getInstance() {
        if (instance == null) {
            instance = new ToastMessage();
        }
        return instance;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
