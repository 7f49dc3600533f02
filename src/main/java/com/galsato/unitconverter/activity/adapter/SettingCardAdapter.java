/*
 * Shows the settings list as cards of title and subtitle taken from SettingItem objects.
 * onCreateViewHolder and onBindViewHolder delegate to the public createHolder and bindHolder,
 * which inflate adapter_setting_card and copy the item's two strings into a SettingViewHolder. A
 * tap on a card goes, with its bound position, to the one OnItemClickListener set through
 * setOnItemClickListener, if one is set.
 */
package com.galsato.unitconverter.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsato.unitconverter.R;
import com.galsato.unitconverter.model.SettingItem;

import java.util.List;

public class SettingCardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SettingItem> items;

    public SettingCardAdapter(Context context, List<SettingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown and nothing is bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SettingViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setting_card, parent, false);

        return new SettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Safe to cast because createHolder is the only factory used here, so every holder is a
        // SettingViewHolder.
        bindHolder((SettingViewHolder) vh, position);
    }

    public void bindHolder(final SettingViewHolder holder, final int position) {
        SettingItem item = items.get(position);
        // Title and subtitle are passed as CharSequence, so the default items' empty subtitle
        // shows a blank line rather than a resource lookup.
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets clicks;
                // the position is the one captured at this bind.
                if (listener != null) {
                    listener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A single listener is shared by all cards; a later call to the setter replaces it.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder
     */
    class SettingViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView subtitle;

        public SettingViewHolder(View itemView) {
            super(itemView);

            // Views are found once here and reused each time the holder is rebound.
            this.title = itemView.findViewById(R.id.tv_title);
            this.subtitle = itemView.findViewById(R.id.tv_subtitle);
        }
    }
}
