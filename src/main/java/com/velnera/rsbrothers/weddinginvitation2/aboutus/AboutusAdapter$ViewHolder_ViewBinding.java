/*
 * Fills an about-us ViewHolder's view fields from a card view and routes taps on the person image
 * to the holder's onClickIcon. The heading, name and qualification text views are optional lookups
 * and may stay null. The image is required because a click method is bound to it. unbind nulls
 * every field, removes the click listener from the kept image view and clears the target, so a
 * second call throws.
 */
package com.velnera.rsbrothers.weddinginvitation2.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnera.rsbrothers.weddinginvitation2.R;

public class AboutusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutusAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's field so that unbind can still remove the listener after that
   * field is nulled.
   */
  private View imgPersonImageView;

  @UiThread
  public AboutusAdapter$ViewHolder_ViewBinding(final AboutusAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtHeadingName = Utils.findOptionalViewAsType(source, R.id.txt_Heading_Name, "field 'txtHeadingName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Person_Image, "method 'onClickIcon'");
    target.imgPersonImage = Utils.castView(view, R.id.img_Person_Image, "field 'imgPersonImage'", ImageView.class);
    imgPersonImageView = view;
    // A debouncing listener, so rapid repeat taps reach onClickIcon only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcon();
      }
    });
    target.txt_Person_Name = Utils.findOptionalViewAsType(source, R.id.txt_Person_Name, "field 'txt_Person_Name'", TextView.class);
    target.txt_Person_Qualification = Utils.findOptionalViewAsType(source, R.id.txt_Person_Qualification, "field 'txt_Person_Qualification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeadingName = null;
    target.imgPersonImage = null;
    target.txt_Person_Name = null;
    target.txt_Person_Qualification = null;

    imgPersonImageView.setOnClickListener(null);
    imgPersonImageView = null;
  }
}
