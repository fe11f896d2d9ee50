/*
 * Writes one wedding event with a two-day reminder into the device calendar through the calendar
 * content provider, and records success in a shared preference flag. addAppointmentsToCalender
 * picks a writable calendar and builds the event values. It inserts the event, then inserts the
 * reminder keyed by the new event id, and finally stores the flag and shows a toast. The flag
 * passed in decides whether any of this runs, and the catch clears the stored flag on any failure
 * inside the try.
 */
package com.velnera.rsbrothers.weddinginvitation2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalenderReminder{
    static final String RECEPTION_TITLE = "A.Arjun and P.Kavya Wedding";
    static final String RECEPTION_DESCRIPTION = "A.Arjun and P.Kavya Wedding Function";
    static final String PLACE = "Sample Kalyana Mandapam, Example Road, Example Town.";
    /**
     * Stored as the event status, which the calendar contract reads as confirmed.
     */
    static final int STATUS = 1;
    /**
     * Start of the event in epoch milliseconds; it is written only by the reception branch and
     * stays on the instance after the call.
     */
    long startTime;
    Context context;
    Date Startdate = null;
    static final Boolean NEED_REMAINDER = true;
    static final Boolean NEED_MAIL_SERVICE = true;
    ToastMessage toastMsg = ToastMessage.getInstance();
    // The wedding is held in India, so its times are Indian Standard Time on every device.
    static final String TIME_ZONE = "Asia/Kolkata";

    /**
     * Returns the new event's row id, or -1 when nothing was inserted or the event insert threw.
     * The event goes to a calendar that the user may write to, preferring one of the e-mail
     * account; the name parameter is not read.
     */
    public long addAppointmentsToCalender(Activity curActivity, String UserEmailID, String UserName,
                                          Boolean EventRegesteredCheck, String remaindercallingactivity) {
        long eventID = -1;
        // The work runs only when the caller says no event is registered yet; a null flag throws
        // here, outside the try, so the exception reaches the caller.
        if (EventRegesteredCheck.equals(false)) {
            try {
                String eventUriString = "content://com.android.calendar/events";
                ContentValues eventValues = new ContentValues();

                // A calendar that the user may write to: one of the user's own account if there is
                // one, else the first. With none, the catch reports the failure.
                long calendarID = -1;
                // Only calendars at contributor access or above come back from this query.
                Cursor calendars = curActivity.getApplicationContext().getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                        new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME},
                        CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                        new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, null);
                // The first row is taken, then any row whose account name equals the e-mail
                // replaces it, so the last match wins: rows (5, account A), (9, user), (12, user)
                // end at 12. The first row skips equals, so a null e-mail throws only from the
                // second row on, and the catch handles it.
                while (calendars.moveToNext()) {
                    if (calendarID == -1 || UserEmailID.equals(calendars.getString(1)))
                        calendarID = calendars.getLong(0);
                }
                calendars.close();
                if (calendarID == -1)
                    throw new IllegalStateException("No calendar to write to");
                eventValues.put(CalendarContract.Events.CALENDAR_ID, calendarID);
                // For any other caller string the event gets no title, description, place, times
                // or status, only the calendar, the time zone and the alarm flag.
                if (remaindercallingactivity.equals("ReceptionRemainder")) {
                    eventValues.put(CalendarContract.Events.TITLE, RECEPTION_TITLE);
                    eventValues.put(CalendarContract.Events.DESCRIPTION, RECEPTION_DESCRIPTION);
                    eventValues.put(CalendarContract.Events.EVENT_LOCATION, PLACE);
                    // Calendar months count from zero, so 7 is the eighth month; both ends use the
                    // wedding's zone, giving a four-hour event from 06:00 to 10:00.
                    Calendar beginCal = Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE));
                    beginCal.set(2017, 7, 27, 6, 0);
                    startTime = beginCal.getTimeInMillis();
                    Calendar endCal = Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE));
                    endCal.set(2017, 7, 27, 10, 0);
                    long endTime = endCal.getTimeInMillis();
                    eventValues.put(CalendarContract.Events.DTSTART, startTime);
                    eventValues.put(CalendarContract.Events.DTEND, endTime);
                    eventValues.put(CalendarContract.Events.STATUS, STATUS);
                }

                // Set on every path, so the stored times are read in the wedding's zone.
                eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TIME_ZONE);
                eventValues.put(CalendarContract.Events.HAS_ALARM, 1);

                Uri eventUri = curActivity.getApplicationContext().getContentResolver().insert(Uri.parse(eventUriString),
                        eventValues);
                // The new row's id is the last path segment, and a null Uri throws here into the
                // catch. Once set, the id is still returned if the reminder insert throws and the
                // flag is cleared.
                eventID = Long.parseLong(eventUri.getLastPathSegment());

                if (NEED_REMAINDER) {
                    String reminderUriString = "content://com.android.calendar/reminders";

                    ContentValues reminderValues = new ContentValues();

                    reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    // 2 * 24 * 60 = 2880 minutes, so the alert fires two days before the start.
                    reminderValues.put(CalendarContract.Reminders.MINUTES, 2 * 24 * 60);
                    reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

                    curActivity.getApplicationContext().getContentResolver().insert(Uri.parse(reminderUriString), reminderValues);
                }
                // Written only after both inserts return.
                Prefs.putBoolean("WEDDING_REMAINDER_EVENT_REGESTERED_CHECK", true);
                toastMsg.showToast(curActivity, "Reaminder Successfully Added to Your Google Calendar");
            } catch (Exception e) {
                // The caller set the flag before this call; clearing it lets the next tap try again.
                Prefs.putBoolean("WEDDING_REMAINDER_EVENT_REGESTERED_CHECK", false);
                toastMsg.showToast(curActivity, "Reminder could not be Added to Your Google Calendar");
            }
        } else
            toastMsg.showToast(curActivity, "Reaminder Already Added to Your Google Calendar");
        return eventID;
    }
}
