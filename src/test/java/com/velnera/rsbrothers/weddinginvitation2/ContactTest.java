/*
 * Opens the Contact section from home and checks the number shown. It then checks that tapping the
 * number and tapping the icon each start an ACTION_DIAL intent carrying that number as a tel: URI.
 */
package com.velnera.rsbrothers.weddinginvitation2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

public class ContactTest extends AppTest {

    @Test
    public void numberAndIconOpenTheDialer() throws InterruptedException {
        start();
        openSection(2);
        TextView number = shown().getView().findViewById(R.id.txt_mobile_number);
        assertEquals("+919876543210", number.getText().toString());

        for (int id : new int[]{R.id.txt_mobile_number, R.id.img_contact}) {
            tap(shown().getView().findViewById(id));
            // getNextStartedActivity consumes the intent, so the second pass reads the icon's
            // intent and not the first one again.
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:+919876543210", dial.getDataString());
        }
    }
}
