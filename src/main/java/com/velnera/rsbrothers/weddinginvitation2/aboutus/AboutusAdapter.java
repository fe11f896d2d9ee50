/*
 * Shows a list of AboutusData as cards in a RecyclerView and reports taps on a card's image to an
 * IAboutus listener. refreshAdapter replaces the list and redraws it. onBindViewHolder fills
 * whichever views the card layout has and tags the image with its position. The holder's click
 * handler parses that tag back into the index it passes to onImageClick.
 */
package com.velnera.rsbrothers.weddinginvitation2.aboutus;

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
import com.velnera.rsbrothers.weddinginvitation2.PositionedCropTransformation;
import com.velnera.rsbrothers.weddinginvitation2.R;

import java.util.ArrayList;
import java.util.List;

public class AboutusAdapter extends RecyclerView.Adapter<AboutusAdapter.ViewHolder> {

    /**
     * Owned by the adapter; refreshAdapter copies entries into it, so later adding to or removing
     * from the caller's list has no effect here.
     */
    private List<AboutusData> aboutusDatas = new ArrayList<>();
    private Context context;
    private IAboutus listener;

    public AboutusAdapter(IAboutus listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_us_cardview, parent, false);
        // Saved from the parent for Glide in onBindViewHolder; RecyclerView creates a holder
        // before it binds one, so the context is set by then.
        context = parent.getContext();
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AboutusData aboutusData = aboutusDatas.get(position);

        // Each view is null-checked because its binding is optional and a card layout may lack it.
        if (holder.txtHeadingName != null)
            holder.txtHeadingName.setText(aboutusData.getHeaderName());

        if (holder.imgPersonImage != null) {
            Glide.with(context).load(aboutusData.getDrawableId())
                    .transform(new PositionedCropTransformation(context, 1f, 0))
                    .into(holder.imgPersonImage);
            // The position is stored as an Integer tag, so a card bound at position 1 reports 1 on
            // tap; rebinding a recycled holder overwrites the tag.
            holder.imgPersonImage.setTag(position);
        }

        if (holder.txt_Person_Name != null)
            holder.txt_Person_Name.setText(aboutusData.getPerson_Name());

        if (holder.txt_Person_Qualification != null)
            holder.txt_Person_Qualification.setText(aboutusData.getPerson_Qualification());

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return aboutusDatas.size();
    }

    public void refreshAdapter(ArrayList<AboutusData> data) {
        // A null argument throws at addAll after the old list is already cleared.
        this.aboutusDatas.clear();
        this.aboutusDatas.addAll(data);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.txt_Heading_Name)
        TextView txtHeadingName;

        @Nullable
        @BindView(R.id.img_Person_Image)
        ImageView imgPersonImage;

        @Nullable
        @BindView(R.id.txt_Person_Name)
        TextView txt_Person_Name;

        @Nullable
        @BindView(R.id.txt_Person_Qualification)
        TextView txt_Person_Qualification;

        @OnClick(R.id.img_Person_Image)
        void onClickIcon() {
            // findById starting at the image finds the image itself, since it carries that id, so
            // the tag read here is the position set in onBindViewHolder.
            if (imgPersonImage != null)
                listener.onImageClick(Integer.parseInt
                        (ButterKnife.findById(imgPersonImage, R.id.img_Person_Image).getTag().toString()));
        }

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
