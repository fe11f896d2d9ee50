/*
 * Lists people in a RecyclerView of about-us cards and opens a tapped photo full screen.
 * onCreateView binds the views and calls setAdapter. setAdapter wires the adapter with this
 * fragment as listener and fills it from string-array resources paired by index with array_icons.
 * A tap reaches onImageClick with the card's position, which indexes array_icons again to pick the
 * drawable for FullScreenImageFragment. The binder saved in onCreateView is released in
 * onDestroyView.
 */
package com.velnera.rsbrothers.weddinginvitation2.aboutus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnera.rsbrothers.weddinginvitation2.Constants;
import com.velnera.rsbrothers.weddinginvitation2.FullScreenImage.FullScreenImageFragment;
import com.velnera.rsbrothers.weddinginvitation2.R;

import java.util.ArrayList;

public class AboutusFragment extends Fragment implements IAboutus {

   private AboutusAdapter adapter;
    private Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Indexed in the same order as the string arrays; fillData and onImageClick both rely on that
     * order, so card i and its full-screen image use the same drawable.
     */
    private int[] array_icons = {
            R.drawable.groom,
            R.drawable.bride
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static AboutusFragment newInstance(){
        AboutusFragment aboutusFragment = new AboutusFragment();
        Bundle args = new Bundle();
        aboutusFragment.setArguments(args);
        return aboutusFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_us_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private ArrayList<AboutusData> fillData() {

        ArrayList<AboutusData> aboutusDataArrayList = new ArrayList<>();

        String[] array_Header_Name = getResources().getStringArray(R.array.about_us_header_name);
        String[] array_name = getResources().getStringArray(R.array.about_us_person_name);
        String[] array_qualification = getResources().getStringArray(R.array.about_us_person_qualification);


        // The loop runs over the name array, so the heading and qualification arrays and
        // array_icons need at least as many entries; with two icons, a third name throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < array_name.length; i++) {

            AboutusData aboutusData = new AboutusData();
            aboutusData.setHeaderName(array_Header_Name[i]);
            aboutusData.setPerson_Name(array_name[i]);
            aboutusData.setPerson_Qualification(array_qualification[i]);
            aboutusData.setDrawableId(array_icons[i]);
            aboutusDataArrayList.add(aboutusData);
        }
        return aboutusDataArrayList;
    }

    private void setAdapter() {
        adapter = new AboutusAdapter(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(adapter);
        recycler_view.setHasFixedSize(true);
        // Keeps up to 20 off-screen cards cached, more than the at most two cards fillData can
        // build.
        recycler_view.setItemViewCacheSize(20);
        recycler_view.setDrawingCacheEnabled(true);
        recycler_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter.refreshAdapter(fillData());
    }

    @Override
    public void onImageClick(int position) {
        // Card positions match array_icons indices because fillData built card i from
        // array_icons[i].
        Fragment fragment = FullScreenImageFragment.newInstance(array_icons[position]);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replacing tears down this fragment's view, which unbinds it. The back-stack entry lets
        // back or the full-screen fragment's popBackStack bring the list back, rebuilt by
        // onCreateView.
        ft.replace(R.id.flContainerFragment, fragment);
        ft.addToBackStack(Constants.TAG_FULL_SCREEN_IMAGE_VIEW);
        ft.commit();
    }
}
