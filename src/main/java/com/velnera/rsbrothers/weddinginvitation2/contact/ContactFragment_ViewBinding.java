/*
 * Wires ContactFragment's mobile-number text and contact image by view id. It stores both views in
 * the fragment's fields and routes their clicks to the fragment's click methods. unbind undoes all
 * of this exactly once.
 */
package com.velnera.rsbrothers.weddinginvitation2.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnera.rsbrothers.weddinginvitation2.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  private View txtMobileNumberView;

  private View imgContactView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted string only names
    // the binding in that error message.
    view = Utils.findRequiredView(source, R.id.txt_mobile_number, "method 'txt_mobile_number_click'");
    target.txt_mobile_number = Utils.castView(view, R.id.txt_mobile_number, "field 'txt_mobile_number'", TextView.class);
    txtMobileNumberView = view;
    // The debouncing wrapper stops rapid repeated taps from firing the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_mobile_number_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contact, "method 'img_contact_click'");
    target.img_contact = Utils.castView(view, R.id.img_contact, "field 'img_contact'", ImageView.class);
    imgContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_contact_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_mobile_number = null;
    target.img_contact = null;

    // Removing the listeners drops the last references the views hold to the fragment.
    txtMobileNumberView.setOnClickListener(null);
    txtMobileNumberView = null;
    imgContactView.setOnClickListener(null);
    imgContactView = null;
  }
}
