/*
 * Inflates contact_fragment and binds the number text and the contact icon. Both click handlers
 * call dial, which builds a tel: URI from whatever the text view shows and starts ACTION_DIAL, so
 * the number dialled is the one on screen.
 */
package com.velnera.rsbrothers.weddinginvitation2.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnera.rsbrothers.weddinginvitation2.R;

/**
 * Shows the contact number; a tap on it or on the icon opens the dialer with it.
 */
public class ContactFragment extends Fragment {

    @BindView(R.id.txt_mobile_number)
    TextView txt_mobile_number;

    @BindView(R.id.img_contact)
    ImageView img_contact;

    public static ContactFragment newInstance() {
        ContactFragment contactFragment = new ContactFragment();
        contactFragment.setArguments(new Bundle());
        return contactFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.txt_mobile_number)
    void txt_mobile_number_click() {
        dial();
    }

    @OnClick(R.id.img_contact)
    void img_contact_click() {
        dial();
    }

    private void dial() {
        // ACTION_DIAL opens the dialer filled in without placing the call, so no call permission
        // is needed; e.g. the text +919876543210 gives tel:+919876543210.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + txt_mobile_number.getText())));
    }
}
