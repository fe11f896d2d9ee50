/*
 * Shows the wedding events in a RecyclerView and handles the three per-row actions it receives
 * through IEvent. An image tap opens that row's icon full screen. A location tap launches maps
 * directions to a fixed point, or offers to install the maps app. A reminder tap checks calendar
 * and account permissions, then adds a calendar reminder for the device account. A denied request
 * re-enters through onRequestPermissionsResult, which retries, explains once, or sends the user to
 * the app settings.
 */
package com.velnera.rsbrothers.weddinginvitation2.eventslocations;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pixplicity.easyprefs.library.Prefs;
import com.velnera.rsbrothers.weddinginvitation2.CalenderReminder;
import com.velnera.rsbrothers.weddinginvitation2.Constants;
import com.velnera.rsbrothers.weddinginvitation2.FullScreenImage.FullScreenImageFragment;
import com.velnera.rsbrothers.weddinginvitation2.GetEmailID;
import com.velnera.rsbrothers.weddinginvitation2.R;
import com.velnera.rsbrothers.weddinginvitation2.ToastMessage;

import java.util.ArrayList;

public class EventFragment extends Fragment implements IEvent {
    /**
     * Used by remainderset to write the reminder into the calendar.
     */
    CalenderReminder calenderReminder = new CalenderReminder();
    ToastMessage toastMsg = ToastMessage.getInstance();
    /**
     * One-element array holding the outcome of the most recent permissionaccess call.
     */
    final boolean[] permissionResult = {false};
    String applicationCalledName = "NoEventCalled";
    /**
     * Left empty until mapnavigation assigns fixed coordinates.
     */
    String LATITUDE = "";
    String LONGITUDE = "";

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    private EventsAdapter adapter;
    private Unbinder unbinder;
    /**
     * Indexed by the same position as the two string arrays in fillData. Those arrays may
     * therefore have at most three entries, or fillData throws ArrayIndexOutOfBoundsException.
     */
    private int array_icons[] = {
            R.drawable.reception, R.drawable.lightmusic, R.drawable.muhurtham
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The arguments Bundle is empty. The fragment reads no arguments.
     */
    public static EventFragment newInstance() {
        EventFragment eventFragment = new EventFragment();
        Bundle args = new Bundle();
        eventFragment.setArguments(args);
        return eventFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.events_fragment, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        setAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Row i pairs header i, detail i and icon i. event_detail must therefore be at least as long
     * as event_header_name.
     */
    private ArrayList<EventsData> fillData() {
        ArrayList<EventsData> eventsDataArrayList = new ArrayList<>();

        String[] array_Header_Name = getResources().getStringArray(R.array.event_header_name);
        String[] array_events_detail = getResources().getStringArray(R.array.event_detail);

        for (int i = 0; i < array_Header_Name.length; i++) {
            EventsData eventsData = new EventsData();
            eventsData.setHeader_event_name(array_Header_Name[i]);
            eventsData.setEvent_details(array_events_detail[i]);
            eventsData.setDrawableId(array_icons[i]);
            eventsDataArrayList.add(eventsData);
        }

        return eventsDataArrayList;
    }

    /**
     * The adapter is attached empty and then filled, so refreshAdapter's notifyDataSetChanged
     * draws the rows.
     */
    private void setAdapter() {
        adapter = new EventsAdapter(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(adapter);
        recycler_view.setHasFixedSize(true);
        recycler_view.setItemViewCacheSize(20);
        recycler_view.setDrawingCacheEnabled(true);
        recycler_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter.refreshAdapter(fillData());
    }

    @Override
    public void onRemainderIconClick(int position) {
        remainderset();
    }

    @Override
    public void onLocationIconClick(int position) {
        mapnavigation(position);
    }

    @Override
    public void onImageClick(int position) {
        // The position indexes array_icons, so the full-screen view shows the tapped row's icon.
        Fragment fragment = FullScreenImageFragment.newInstance(array_icons[position]);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.flContainerFragment, fragment);
        // Adding to the back stack lets Back return to the event list.
        ft.addToBackStack(Constants.TAG_FULL_SCREEN_IMAGE_VIEW);
        ft.commit();
    }

    void mapnavigation(int position) {
        LATITUDE = "12.7282847";
        LONGITUDE = "77.8443968";
        if (isGoogleMapsInstalled()) {
            // The fixed point is the directions destination in the URL. ACTION_VIEW lets the
            // system choose the app that handles it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?f=d&daddr=" + LATITUDE + "," + LONGITUDE));
            startActivity(intent);
        } else {
            // No maps application installed, present a dialog to install maps to the user
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Please install Google Maps");
            // The dialog cannot be cancelled and has only the Install button, so that button is
            // the only way to close it.
            builder.setCancelable(false);
            builder.setPositiveButton("Install", getGoogleMapsListener());
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public boolean isGoogleMapsInstalled() {
        try {
            // Throws NameNotFoundException when the package is absent, which is turned into false.
            getActivity().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public DialogInterface.OnClickListener getGoogleMapsListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The market: URI opens the store page for the maps app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                startActivity(intent);
            }
        };
    }

    /**
     * When all three permissions are held, it reads the device email and the stored "already
     * registered" flag. It sets the flag to true and passes the old value to the reminder call.
     * The first call therefore passes false, and every later call passes true.
     */
    void remainderset() {
        String[] permissionlist = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR, Manifest.permission.GET_ACCOUNTS};
        boolean permissionresult = permissionaccess(getActivity(), permissionlist);
        if (permissionresult) {
            GetEmailID getEmailID = new GetEmailID();
            String User_EmailId = getEmailID.getEmailID(getActivity());
            Boolean data = Prefs.getBoolean("WEDDING_REMAINDER_EVENT_REGESTERED_CHECK", false);
            if (data.equals(false)) {
                Prefs.putBoolean("WEDDING_REMAINDER_EVENT_REGESTERED_CHECK", true);
            }
            // Splitting "name@host" gives "name" as parts[0]. An address without "@" passes the
            // whole string.
            String[] parts = User_EmailId.split("@");
            calenderReminder.addAppointmentsToCalender(getActivity(), User_EmailId, parts[0], data, "ReceptionRemainder");
        } else {
            toastMsg.showToast(getActivity(), "Please give permission to set Remainder..");
        }
    }

    /**
     * When any permission is missing, it asks the system and returns false at once. The user's
     * answer arrives later in onRequestPermissionsResult.
     */
    public boolean permissionaccess(Activity context, String[] manifestPermission) {
        if (!checkPermission(manifestPermission)) {
            // Using the fragment's own requestPermissions routes the result back to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(manifestPermission, PERMISSION_REQUEST_CODE);
            permissionResult[0] = false;
        } else {
            permissionResult[0] = true;
        }
        return permissionResult[0];
    }

    /**
     * True only if every permission is granted. An empty array also gives true.
     */
    private boolean checkPermission(String[] manifestPermission) {
        int manifestPermissionlist[] = new int[manifestPermission.length];
        boolean checkequals = true;
        for (int i = 0; i < manifestPermission.length; i++) {
            manifestPermissionlist[i] = ContextCompat.checkSelfPermission(getActivity(), manifestPermission[i]);
        }
        for (int j = 0; j < manifestPermissionlist.length; j++) {
            if (manifestPermissionlist[j] != PackageManager.PERMISSION_GRANTED) {
                checkequals = false;
            }
        }
        return checkequals;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0) {
            boolean checkequals = true;
            for (int j = 0; j < grantResults.length; j++) {
                if (grantResults[j] != PackageManager.PERMISSION_GRANTED) {
                    checkequals = false;
                }
            }
            if (checkequals) {
                remainderset();
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    Boolean data = Prefs.getBoolean("PERMISSION_REGESTERED_CHECK", false);
                    if (data.equals(false)) {
                        Prefs.putBoolean("PERMISSION_REGESTERED_CHECK", true);
                        showMessageOKCancel("You need to allow access to both the permissions",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
                                    }
                                });
                    } else {
                        toastMsg.showToast(getActivity(), "Please Grand All permissions");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * OK runs the given listener. Cancel only dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Sent with every permission request from this fragment.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
}
