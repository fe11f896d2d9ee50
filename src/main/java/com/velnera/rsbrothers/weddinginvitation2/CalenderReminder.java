package com.velnera.rsbrothers.weddinginvitation2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.Calendar;
import java.util.Date;

/**
 * Adds the wedding event and an optional reminder to the device calendar through the Calendar
 * content provider. Nothing is inserted when the caller reports the event as already registered.
 */
public class CalenderReminder{
    static final String RECEPTION_TITLE = "A.Arjun and P.Kavya Wedding";
    static final String RECEPTION_DESCRIPTION = "A.Arjun and P.Kavya Wedding Function";
    static final String PLACE = "Sample Kalyana Mandapam, Example Road, Example Town.";
    static final int STATUS = 1;
    long startTime;
    Context context;
    Date Startdate = null;
    static final Boolean NEED_REMAINDER = true;
    static final Boolean NEED_MAIL_SERVICE = true;
    ToastMessage toastMsg = ToastMessage.getInstance();

    /**
     * Returns the new event's row id, or -1 when nothing was inserted or the event insert threw.
     * The email and name parameters are not read.
     */
    public long addAppointmentsToCalender(Activity curActivity, String UserEmailID, String UserName,
                                          Boolean EventRegesteredCheck, String remaindercallingactivity) {
        long eventID = -1;
        if (EventRegesteredCheck.equals(false)) {
            try {
                String eventUriString = "content://com.android.calendar/events";
                ContentValues eventValues = new ContentValues();

                eventValues.put(CalendarContract.Events.CALENDAR_ID, 3);
                // Title, times and status are filled only for this caller tag; any other tag
                // inserts an event without them.
                if (remaindercallingactivity.equals("ReceptionRemainder")) {
                    eventValues.put(CalendarContract.Events.TITLE, RECEPTION_TITLE);
                    eventValues.put(CalendarContract.Events.DESCRIPTION, RECEPTION_DESCRIPTION);
                    eventValues.put(CalendarContract.Events.EVENT_LOCATION, PLACE);
                    Calendar beginCal = Calendar.getInstance();
                    // Calendar months count from zero, so the month argument 7 selects the eighth
                    // month. Unset fields keep the current time's seconds and milliseconds.
                    beginCal.set(2017, 7, 27, 6, 0);
                    startTime = beginCal.getTimeInMillis();
                    Calendar endCal = Calendar.getInstance();
                    endCal.set(2017, 7, 27, 10, 0);
                    long endTime = endCal.getTimeInMillis();
                    eventValues.put(CalendarContract.Events.DTSTART, startTime);
                    eventValues.put(CalendarContract.Events.DTEND, endTime);
                    eventValues.put(CalendarContract.Events.STATUS, STATUS);
                }

                eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC/GMT +5:30" );
                eventValues.put(CalendarContract.Events.HAS_ALARM, 1);

                Uri eventUri = curActivity.getApplicationContext().getContentResolver().insert(Uri.parse(eventUriString),
                        eventValues);
                // The new event id is the last path segment of the returned URI; a null URI throws
                // here and jumps to the catch.
                eventID = Long.parseLong(eventUri.getLastPathSegment());

                if (NEED_REMAINDER) {
                    String reminderUriString = "content://com.android.calendar/reminders";

                    ContentValues reminderValues = new ContentValues();

                    reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    // 2 * 24 * 60 = 2880 minutes, so the alert fires two days before DTSTART.
                    reminderValues.put(CalendarContract.Reminders.MINUTES, 2 * 24 * 60);
                    reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

                    curActivity.getApplicationContext().getContentResolver().insert(Uri.parse(reminderUriString), reminderValues);
                }
                // Set only after both inserts complete without an exception.
                Prefs.putBoolean("WEDDING_REMAINDER_EVENT_REGESTERED_CHECK", true);
                toastMsg.showToast(curActivity, "Reaminder Successfully Added to Your Google Calendar");
            } catch (Exception e) {}
        } else
            toastMsg.showToast(curActivity, "Reaminder Already Added to Your Google Calendar");
        return eventID;
    }
}
