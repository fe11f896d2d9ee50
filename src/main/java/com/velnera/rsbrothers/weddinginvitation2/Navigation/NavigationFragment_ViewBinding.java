/*
 * Connects NavigationFragment's rvNavigation field to the RecyclerView with id rvNavigation inside
 * the given view, and later disconnects it. The constructor does the lookup and sets the field.
 * unbind nulls the field and drops the reference to the fragment, so a second unbind throws
 * IllegalStateException.
 */
package com.velnera.rsbrothers.weddinginvitation2.Navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnera.rsbrothers.weddinginvitation2.R;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  @UiThread
  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rvNavigation, "field 'rvNavigation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNavigation = null;
  }
}
