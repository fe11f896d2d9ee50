/*
 * Connects AboutusFragment to its layout: the constructor finds recycler_view and stores it in the
 * fragment, and unbind sets that field and the stored target to null. The lookup is required, so a
 * layout without that id makes binding fail. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.velnera.rsbrothers.weddinginvitation2.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnera.rsbrothers.weddinginvitation2.R;

public class AboutusFragment_ViewBinding implements Unbinder {
  private AboutusFragment target;

  @UiThread
  public AboutusFragment_ViewBinding(AboutusFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
