/*
 * Builds the home list from the navigation_name strings and array_icons, and acts as the list's
 * own INavigation listener. An icon tap and a row tap both go to openSection. That method picks
 * the section fragment by position and swaps it into flContainerFragment, using its tag as the
 * back-stack name. newInstance attaches an empty arguments Bundle.
 */
package com.velnera.rsbrothers.weddinginvitation2.Navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnera.rsbrothers.weddinginvitation2.Constants;
import com.velnera.rsbrothers.weddinginvitation2.R;
import com.velnera.rsbrothers.weddinginvitation2.aboutus.AboutusFragment;
import com.velnera.rsbrothers.weddinginvitation2.contact.ContactFragment;
import com.velnera.rsbrothers.weddinginvitation2.eventslocations.EventFragment;

/**
 * The home screen: lists the sections and opens a tapped one in flContainerFragment.
 */
public class NavigationFragment extends Fragment implements INavigation {

    @BindView(R.id.rvNavigation)
    RecyclerView rvNavigation;

    /**
     * The order must match the navigation_name array: About Us, Events, Contact.
     */
    private int[] array_icons = {
            R.drawable.ic_aboutus,
            R.drawable.ic_events,
            R.drawable.ic_contact
    };

    public static NavigationFragment newInstance() {
        NavigationFragment navigationFragment = new NavigationFragment();
        navigationFragment.setArguments(new Bundle());
        return navigationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.navigation_fragment, container, false);
        // Binding must come before the next line, since rvNavigation stays null until then.
        ButterKnife.bind(this, view);
        rvNavigation.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this as the listener sends taps back to onIconClick and onViewClick below.
        rvNavigation.setAdapter(new NavigationAdapter(this,
                getResources().getStringArray(R.array.navigation_name), array_icons));
        return view;
    }

    @Override
    public void onIconClick(int position) {
        openSection(position);
    }

    @Override
    public void onViewClick(int position) {
        openSection(position);
    }

    /**
     * Replaces home with the section at position; back returns home.
     */
    private void openSection(int position) {
        Fragment fragment;
        String tag;
        // Position 0 opens About Us and 1 opens Events; any other value, such as 2, falls to
        // Contact.
        switch (position) {
            case 0:
                fragment = AboutusFragment.newInstance();
                tag = Constants.TAG_ABOUTUS;
                break;
            case 1:
                fragment = EventFragment.newInstance();
                tag = Constants.TAG_EVENT;
                break;
            default:
                fragment = ContactFragment.newInstance();
                tag = Constants.TAG_CONTACT;
                break;
        }
        // replace takes home out of the container, and addToBackStack records the swap under tag,
        // so a back press brings home back. The tests read that entry name, e.g. TAG_EVENT for
        // position 1.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainerFragment, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
