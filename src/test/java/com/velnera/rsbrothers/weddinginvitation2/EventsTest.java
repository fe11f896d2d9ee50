/*
 * Tests the Events section: its rows, the full-screen event image, map directions and calendar
 * reminders. It answers permission requests by hand. CalendarProvider is registered under the
 * calendar authority; its queries run against an in-memory SQLite table of calendars. Its inserts
 * store nothing and only return growing ids, so the tests read inserted values from the content
 * resolver's recorded insert statements.
 */
package com.velnera.rsbrothers.weddinginvitation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.velnera.rsbrothers.weddinginvitation2.FullScreenImage.FullScreenImageFragment;
import com.velnera.rsbrothers.weddinginvitation2.eventslocations.EventFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class EventsTest extends AppTest {
    /**
     * A reminder is written only after all three are granted; the denial test grants two and still
     * sees a request for all three.
     */
    private static final String[] CALENDAR_PERMISSIONS = {
            Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR, Manifest.permission.GET_ACCOUNTS};

    /** The device's calendar provider: its calendars are rows of a table, and each insert gets the next id. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * create(null) gives an in-memory database, so each provider starts empty.
         */
        final SQLiteDatabase calendars = SQLiteDatabase.create(null);
        /**
         * Starts at 0, so the first insert returns id 1 and the second returns 2.
         */
        int lastId;

        @Override
        public boolean onCreate() {
            calendars.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name TEXT, calendar_access_level INTEGER)");
            return true;
        }

        void add(long id, String account, int accessLevel) {
            calendars.execSQL("INSERT INTO calendars VALUES (?, ?, ?)", new Object[]{id, account, accessLevel});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever projection, selection and arguments the caller sends run as SQL against the
            // calendars table.
            return calendars.query("calendars", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the returned id matters here; the reminder test checks that the reminder insert
            // carries the id returned for its event.
            return ContentUris.withAppendedId(uri, ++lastId);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static CalendarProvider calendarProvider() {
        // Registers a fresh provider under CalendarContract.AUTHORITY so the activity's content
        // resolver reaches it; the returned instance lets a test add calendars.
        return Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    private void openEvents() throws InterruptedException {
        start();
        openSection(1);
    }

    private List<ShadowContentResolver.InsertStatement> inserts() {
        // Recorded in call order, so after a reminder is added index 0 is the event and index 1
        // its reminder.
        return shadowOf(activity.getContentResolver()).getInsertStatements();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Answers the system's permission screen, which the last request started for a result. */
    private void answerPermissions(int result) {
        // The permission request runs as an activity started for a result, and its intent carries
        // the requested names.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested permission gets the same result, e.g. three names with PERMISSION_DENIED
        // give three denials.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Returning the names and results in the permission-result extras makes the activity run
        // its permission callback; idle then lets the dialog or toast it posts appear.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
    }

    @Test
    public void rowsShowEventsAndImageOpensFullScreen() throws InterruptedException {
        openEvents();
        String[] headings = {"Reception", "Light Music", "Muhurtham"};
        for (int i = 0; i < headings.length; i++) {
            assertEquals(headings[i], ((TextView) row(i).findViewById(R.id.txt_events_heading_name)).getText().toString());
            assertTrue(((TextView) row(i).findViewById(R.id.txt_event_details)).getText().toString().contains("August"));
        }
        tap(row(2).findViewById(R.id.img_event));
        FullScreenImageFragment full = (FullScreenImageFragment) shown();
        assertEquals(R.drawable.muhurtham, full.getArguments().getInt("argValue"));
        // The main thread is busy until the progress is full, and only then runs what it was handed.
        while ((int) ReflectionHelpers.getField(full, "progressBarValue") < 100) Thread.sleep(20);
        // Once the field reaches 100, one idle runs the queued work, which pops back to the events
        // list.
        idle();
        assertTrue(shown() instanceof EventFragment);
        // Lets the list's images finish loading before the test ends.
        awaitImages();
    }

    @Test
    public void directionsWithoutMapsOfferTheStoreAndWithMapsOpenIt() throws InterruptedException {
        openEvents();
        // Without the maps package installed, the location tap shows a dialog instead of
        // directions.
        tap(row(0).findViewById(R.id.img_location));
        AlertDialog dialog = dialog();
        assertEquals("Please install Google Maps", message(dialog));
        // The positive button starts the store page for the maps package.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.google.android.apps.maps", store.getDataString());

        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // Installing a package under the maps package name is enough for the next location tap to
        // open directions.
        shadowOf(activity.getPackageManager()).installPackage(maps);
        tap(row(1).findViewById(R.id.img_location));
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // Row 1's coordinates end the destination parameter of the directions URI.
        assertTrue(directions.getDataString().endsWith("daddr=12.7282847,77.8443968"));
    }

    @Test
    public void reminderOnceGrantedIsAddedOnceWithTwoDayAlert() throws InterruptedException {
        // The device's only account; the reminder should go to a calendar whose account_name is
        // this account.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("guest@example.com", "com.google"));
        CalendarProvider calendars = calendarProvider();
        // Calendars 3 and 8 each fail one of the two conditions checked below, which leaves
        // calendar 7.
        calendars.add(3, "other@example.com", CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendars.add(7, "guest@example.com", CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendars.add(8, "guest@example.com", CalendarContract.Calendars.CAL_ACCESS_READ);
        openEvents();
        tap(row(0).findViewById(R.id.img_remainder));
        // Without permissions the tap only requests them, so nothing is written yet.
        assertTrue(inserts().isEmpty());
        // Granting before answering lets the permission callback find all three held.
        shadowOf(activity.getApplication()).grantPermissions(CALENDAR_PERMISSIONS);
        answerPermissions(PackageManager.PERMISSION_GRANTED);

        // One insert for the event and one for its reminder.
        assertEquals(2, inserts().size());
        ContentValues event = inserts().get(0).getContentValues();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // Times are checked in Asia/Kolkata, the zone stored with the event, so 06:00 and 10:00
        // are local wall-clock times.
        day.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        assertEquals(CalendarContract.Events.CONTENT_URI, inserts().get(0).getUri());
        // The user's own calendar, not another account's or one the user may only read.
        assertEquals(7, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("Asia/Kolkata", event.getAsString(CalendarContract.Events.EVENT_TIMEZONE));
        assertEquals(CalenderReminder.RECEPTION_TITLE, event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(CalenderReminder.RECEPTION_DESCRIPTION, event.getAsString(CalendarContract.Events.DESCRIPTION));
        assertEquals(CalenderReminder.PLACE, event.getAsString(CalendarContract.Events.EVENT_LOCATION));
        assertEquals("2017-08-27 06:00", day.format(new Date(event.getAsLong(CalendarContract.Events.DTSTART))));
        assertEquals("2017-08-27 10:00", day.format(new Date(event.getAsLong(CalendarContract.Events.DTEND))));
        ContentValues reminder = inserts().get(1).getContentValues();
        // 2880 minutes is 48 hours, the two-day alert.
        assertEquals(2880, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
        assertEquals("Reaminder Successfully Added to Your Google Calendar", ShadowToast.getTextOfLatestToast());

        // A tap on another row adds nothing, because the first success set the registered flag;
        // the count stays at 2.
        tap(row(1).findViewById(R.id.img_remainder));
        assertEquals(2, inserts().size());
        assertEquals("Reaminder Already Added to Your Google Calendar", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionsAreExplainedThenOpenSettings() throws InterruptedException {
        openEvents();
        // Any one missing permission is asked for.
        shadowOf(activity.getApplication()).grantPermissions(CALENDAR_PERMISSIONS[0], CALENDAR_PERMISSIONS[1]);
        // GET_ACCOUNTS is still missing, so the tap shows a toast and requests all three
        // permissions.
        tap(row(0).findViewById(R.id.img_remainder));
        assertEquals("Please give permission to set Remainder..", ShadowToast.getTextOfLatestToast());
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);

        // A first denial brings an explanation dialog rather than the settings screen.
        answerPermissions(PackageManager.PERMISSION_DENIED);
        AlertDialog explanation = dialog();
        assertEquals("You need to allow access to both the permissions", message(explanation));
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // Its positive button asks again, so a new request object replaces the first.
        tap(explanation.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(first != shadowOf(activity).getLastRequestedPermission());

        // A second denial stops asking: it shows a toast and opens the app's system settings page.
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertEquals("Please Grand All permissions", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // No event is written on any of these paths.
        assertTrue(inserts().isEmpty());
    }

    @Test
    public void addAppointmentsReturnsTheEventIdAndSkipsARegisteredEvent() {
        // Calls addAppointmentsToCalender directly. While the flag is set, passing false still
        // attempts the add, and passing true skips it.
        start();
        // A device without a calendar that the user may write to adds nothing, says so, and lets a later tap try again.
        CalendarProvider calendars = calendarProvider();
        // Only a read-only calendar exists, so no calendar can be written to.
        calendars.add(1, "holidays@example.com", CalendarContract.Calendars.CAL_ACCESS_READ);
        // Set beforehand to show that a failed add clears it.
        Prefs.putBoolean("WEDDING_REMAINDER_EVENT_REGESTERED_CHECK", true);
        // -1 marks that nothing was added.
        assertEquals(-1, new CalenderReminder().addAppointmentsToCalender(activity, "", "", false, "ReceptionRemainder"));
        assertTrue(inserts().isEmpty());
        assertEquals("Reminder could not be Added to Your Google Calendar", ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.getBoolean("WEDDING_REMAINDER_EVENT_REGESTERED_CHECK", true));

        // An owner-access calendar lets the next add succeed.
        calendars.add(2, "local", CalendarContract.Calendars.CAL_ACCESS_OWNER);
        long eventId = new CalenderReminder().addAppointmentsToCalender(activity, "", "", false, "ReceptionRemainder");
        assertTrue(eventId >= 0);
        // Index 1 is the reminder and index 0 its event, since the failed first call recorded no
        // inserts.
        assertEquals(eventId, (long) inserts().get(1).getContentValues().getAsLong(CalendarContract.Reminders.EVENT_ID));
        assertTrue(Prefs.getBoolean("WEDDING_REMAINDER_EVENT_REGESTERED_CHECK", false));

        // With the flag now set and true passed, the call returns -1 without inserting, leaving
        // the count at 2.
        assertEquals(-1, new CalenderReminder().addAppointmentsToCalender(activity, "", "", true, "ReceptionRemainder"));
        assertEquals(2, inserts().size());
    }
}
