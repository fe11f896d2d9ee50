package com.velnera.rsbrothers.weddinginvitation2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.util.Patterns;

/**
 * Finds the e-mail address of the device's accounts.
 */
public class GetEmailID {

    /**
     * Returns the name of the first account that is an e-mail address, or "" when there is none.
     */
    public String getEmailID(Activity activity) {
        for (Account account : AccountManager.get(activity).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                return account.name;
            }
        }
        return "";
    }
}
