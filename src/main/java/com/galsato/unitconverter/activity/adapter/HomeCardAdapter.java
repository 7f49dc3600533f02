/*
 * Fills a RecyclerView of home cards from a list of string keys. Each key is resolved at bind time
 * by name, once to a string resource for the title and once to a mipmap for the icon.
 * onCreateViewHolder and onBindViewHolder delegate to the public createHolder and bindHolder,
 * which inflate adapter_home_card and fill the HomeViewHolder's two views. A tap on a card is
 * passed, with its bound position, to the one OnItemClickListener given to setOnItemClickListener,
 * if any.
 */
package com.galsato.unitconverter.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsato.unitconverter.R;

import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> items;

    public HomeCardAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no cards instead of failing on
        // size().
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params from the XML are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_card, parent, false);

        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because createHolder is the only place holders are made here, so every
        // holder bound is a HomeViewHolder.
        bindHolder((HomeViewHolder) vh, position);
    }

    public void bindHolder(final HomeViewHolder holder, final int position) {
        String key = items.get(position);
        // The key must equal the name of a string resource, for example key "length" needs
        // R.string.length, since setText(int) loads the text by this id.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        holder.title.setText(id);

        // The icon name is built from the key, so key "length" looks up the mipmap "ic_length_p".
        int icon = context.getResources().getIdentifier("ic_" + key + "_p", "mipmap", context.getPackageName());
        holder.icon.setImageResource(icon);

        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still receives clicks; position is the value from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * One listener serves all cards; setting a new one replaces the old.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        TextView title;

        public HomeViewHolder(View itemView) {
            super(itemView);

            // Both views are looked up once per holder and reused on every rebind.
            this.icon = itemView.findViewById(R.id.iv_section);
            this.title = itemView.findViewById(R.id.tv_title);
        }
    }

}
