/*
 * Binds one event row's views into EventsAdapter.ViewHolder and forwards clicks on its three
 * images to the holder's click methods. Text views are optional, while the three images are
 * required.
 */
package com.velnera.rsbrothers.weddinginvitation2.eventslocations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnera.rsbrothers.weddinginvitation2.R;

public class EventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventsAdapter.ViewHolder target;

  private View imgEventView;

  private View imgLocationView;

  private View imgRemainderView;

  @UiThread
  public EventsAdapter$ViewHolder_ViewBinding(final EventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Optional binding: the field becomes null if the layout lacks this id, rather than throwing.
    target.txt_events_heading_name = Utils.findOptionalViewAsType(source, R.id.txt_events_heading_name, "field 'txt_events_heading_name'", TextView.class);
    // Required binding: the layout must contain img_event, or this throws. The quoted string names
    // the method in the error.
    view = Utils.findRequiredView(source, R.id.img_event, "method 'onIconClik'");
    target.img_event = Utils.castView(view, R.id.img_event, "field 'img_event'", ImageView.class);
    imgEventView = view;
    // Debounced so rapid repeated taps call onIconClik only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClik();
      }
    });
    target.txt_event_details = Utils.findOptionalViewAsType(source, R.id.txt_event_details, "field 'txt_event_details'", TextView.class);
    // The location icon is required and bound the same way as the event image.
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onLocationIconClik'");
    target.img_location = Utils.castView(view, R.id.img_location, "field 'img_location'", ImageView.class);
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationIconClik();
      }
    });
    // The reminder icon is required as well, and its tap calls onRemainderIconClik.
    view = Utils.findRequiredView(source, R.id.img_remainder, "method 'onRemainderIconClik'");
    target.img_remainder = Utils.castView(view, R.id.img_remainder, "field 'img_remainder'", ImageView.class);
    imgRemainderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemainderIconClik();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsAdapter.ViewHolder target = this.target;
    // Bindings may be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five holder fields are nulled, including the optional ones that may already be null.
    target.txt_events_heading_name = null;
    target.img_event = null;
    target.txt_event_details = null;
    target.img_location = null;
    target.img_remainder = null;

    // Clearing the listeners releases their references to the holder.
    imgEventView.setOnClickListener(null);
    imgEventView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    imgRemainderView.setOnClickListener(null);
    imgRemainderView = null;
  }
}
