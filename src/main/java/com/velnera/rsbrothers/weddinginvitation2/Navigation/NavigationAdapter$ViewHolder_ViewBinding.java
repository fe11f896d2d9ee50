/*
 * Connects a NavigationAdapter row holder to its views and clicks. The icon view is required; it
 * is stored in the holder and made to call onIconClick. The name text is optional. The row
 * container is required and calls onViewClick. unbind clears the holder's fields, detaches both
 * click listeners and drops the kept views, and it may run only once.
 */
package com.velnera.rsbrothers.weddinginvitation2.Navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnera.rsbrothers.weddinginvitation2.R;

public class NavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.ViewHolder target;

  private View imgNavigationIconView;

  private View llNavigationRowView;

  @UiThread
  public NavigationAdapter$ViewHolder_ViewBinding(final NavigationAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click, so the icon view is also kept in
    // imgNavigationIconView, letting unbind detach its listener later.
    view = Utils.findRequiredView(source, R.id.img_navigation_icon, "method 'onIconClick'");
    target.imgNavigationIcon = Utils.castView(view, R.id.img_navigation_icon, "field 'imgNavigationIcon'", ImageView.class);
    imgNavigationIconView = view;
    // The debouncing listener ignores further taps until it re-arms, so a quick double tap calls
    // onIconClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick();
      }
    });
    target.txtNavigationName = Utils.findOptionalViewAsType(source, R.id.txt_navigation_name, "field 'txtNavigationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_row, "method 'onViewClick'");
    llNavigationRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNavigationIcon = null;
    target.txtNavigationName = null;

    imgNavigationIconView.setOnClickListener(null);
    imgNavigationIconView = null;
    llNavigationRowView.setOnClickListener(null);
    llNavigationRowView = null;
  }
}
