/*
 * Adapts a list of EventsData into card rows and passes icon taps on to an IEvent host. Binding
 * stores each row's position as an Integer tag on its views. The click handlers parse that tag
 * back and pass it to the host. refreshAdapter replaces the whole list and redraws every row.
 */
package com.velnera.rsbrothers.weddinginvitation2.eventslocations;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnera.rsbrothers.weddinginvitation2.R;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {
    private IEvent listener;
    /**
     * Captured from the parent on each onCreateViewHolder and used by Glide in onBindViewHolder.
     */
    private Context context;
    /**
     * The adapter's own list. It is filled only through refreshAdapter.
     */
    private List<EventsData> eventsDatas = new ArrayList<>();

    public EventsAdapter(IEvent eventlistener){
       this.listener = eventlistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.events_cardview, parent, false);
        context = parent.getContext();
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position must be below getItemCount, the size of this list.
        EventsData eventsData = eventsDatas.get(position);

        if (holder.txt_events_heading_name != null) {
            holder.txt_events_heading_name.setText(eventsData.getHeader_event_name());
        }

        if (holder.img_event != null) {
            // Glide takes the boxed int as a drawable resource id.
            Glide.with(context).load(eventsData.getDrawableId()).into(holder.img_event);
            // The click handlers read this tag back: an Integer 2 becomes "2" through toString and
            // is parsed back to 2.
            holder.img_event.setTag(position);

        }

        if (holder.txt_event_details != null) {
            holder.txt_event_details.setText(eventsData.getEvent_details());
        }

        if(holder.img_location != null){
            holder.img_location.setTag(position);

        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return eventsDatas.size();
    }

    /**
     * Clears and then copies the caller's items, so later changes to the caller's list do not
     * reach the adapter.
     */
    public void refreshAdapter(ArrayList<EventsData> data) {
        eventsDatas.clear();
        eventsDatas.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so its click methods reach the adapter's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.txt_events_heading_name)
        TextView txt_events_heading_name;
        @Nullable
        @BindView(R.id.img_event)
        ImageView img_event;
        @Nullable
        @BindView(R.id.txt_event_details)
        TextView txt_event_details;
        @Nullable
        @BindView(R.id.img_location)
        ImageView img_location;
        @Nullable
        @BindView(R.id.img_remainder)
        ImageView img_remainder;

        private ViewHolder(View itemView) {
            super(itemView);
            // Fills the nullable fields from the row view through the generated binding.
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.img_location)
        void onLocationIconClik(){
            if (img_location != null) {
                // findById with the view's own id returns the view itself, so this reads the
                // position stored on img_location.
                listener.onLocationIconClick(Integer.parseInt(ButterKnife.findById(img_location,R.id.img_location).getTag().toString()));
            }
        }

        @OnClick(R.id.img_remainder)
        void onRemainderIconClik(){
            // The reminder position is read from the location icon's tag. The reminder action
            // therefore does nothing when img_location is absent.
            if(img_location != null){
                listener.onRemainderIconClick(Integer.parseInt(ButterKnife.findById(img_location,R.id.img_location).getTag().toString()));
            }
        }

        @OnClick(R.id.img_event)
        void onIconClik(){
            if (img_event != null) {
                // Reads back the position that onBindViewHolder stored as img_event's tag.
                listener.onImageClick(Integer.parseInt(ButterKnife.findById(img_event,R.id.img_event).getTag().toString()));
            }
        }

    }


}
