/*
 * Connects FullScreenImageFragment to its layout: the constructor looks up the full-screen
 * ImageView and the ProgressBar under source and stores them in the fragment's fields, and unbind
 * clears both fields and the stored target. Both lookups are optional, so a layout lacking either
 * id leaves that field null instead of failing. A second unbind throws, because target is already
 * null by then.
 */
package com.velnera.rsbrothers.weddinginvitation2.FullScreenImage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnera.rsbrothers.weddinginvitation2.R;

public class FullScreenImageFragment_ViewBinding implements Unbinder {
  private FullScreenImageFragment target;

  @UiThread
  public FullScreenImageFragment_ViewBinding(FullScreenImageFragment target, View source) {
    this.target = target;

    target.img_full_screen_image = Utils.findOptionalViewAsType(source, R.id.img_full_screen_image, "field 'img_full_screen_image'", ImageView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_full_screen_image = null;
    target.progressBar = null;
  }
}
