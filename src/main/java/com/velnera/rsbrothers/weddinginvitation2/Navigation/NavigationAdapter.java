/*
 * Drives the home list. The RecyclerView asks for holders and binds each position, and binding
 * stores that position as a tag on the row and on the icon. The holder's click handlers parse the
 * tag back and pass it to the INavigation listener. The length of names sets the row count, and
 * icons is read at the same positions.
 */
package com.velnera.rsbrothers.weddinginvitation2.Navigation;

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

import com.velnera.rsbrothers.weddinginvitation2.R;

/**
 * One row per section, an icon and a name. Taps go to the listener with the row position read
 * back from the view tag.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    private INavigation listener;
    private String[] names;
    private int[] icons;

    public NavigationAdapter(INavigation listener, String[] names, int[] icons) {
        this.listener = listener;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_cardview, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both bound views are nullable, so a row layout missing either one just skips that step.
        if (holder.txtNavigationName != null)
            holder.txtNavigationName.setText(names[position]);

        if (holder.imgNavigationIcon != null) {
            holder.imgNavigationIcon.setImageResource(icons[position]);
            // Tags carry the position to the click handlers, and rebinding a recycled holder
            // overwrites the old value with the new position.
            holder.imgNavigationIcon.setTag(position);
        }

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // icons is indexed by the same positions, so an icons array shorter than names throws when
        // the extra rows are bound.
        return names.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.img_navigation_icon)
        ImageView imgNavigationIcon;

        @Nullable
        @BindView(R.id.txt_navigation_name)
        TextView txtNavigationName;

        @OnClick(R.id.img_navigation_icon)
        void onIconClick() {
            // The tag holds an Integer; toString and parseInt turn it back, e.g. tag 2 becomes
            // listener.onIconClick(2).
            listener.onIconClick(Integer.parseInt(imgNavigationIcon.getTag().toString()));
        }

        @OnClick(R.id.ll_navigation_row)
        void onViewClick() {
            listener.onViewClick(Integer.parseInt(itemView.getTag().toString()));
        }

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
