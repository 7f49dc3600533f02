/*
 * Shows a list of Unit objects as cards holding the localized name, the symbol and an amount
 * field. The amount field is filled from the unit's secondaryRatio, and the unit's hintOnly flag
 * decides whether it is shown as text or as a grey hint. A tap reports the bound position to the
 * one OnItemClickListener set through the setter, and getItem lets the caller map that position
 * back to its Unit.
 */
package com.galsato.unitconverter.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsato.unitconverter.R;
import com.galsato.unitconverter.model.Unit;

import java.util.List;

public class UnitCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Unit> items;

    public UnitCardAdapter(Context context, List<Unit> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the row; parent is passed only for
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_unit_card, parent, false);

        return new UnitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        //绑定界面
        Unit unit = items.get(position);
        // Holds because onCreateViewHolder only ever makes UnitViewHolder instances.
        final UnitViewHolder holder = (UnitViewHolder) viewHolder;

        //名称
        holder.master.setText(unit.getLocalizedName());

        //符号
        holder.symbol.setText(unit.getSymbol());

        //级别、比例
        if (unit.isHintOnly()) {
            // Hint-only units clear the text so the value shows as a hint; the text is cleared
            // explicitly because a recycled holder may still carry text from another unit.
            holder.amount.setText("");
            if (unit.getSecondaryRatio() == null) {
                holder.amount.setHint("N/A");
            } else {
                // toPlainString avoids exponent form, so a ratio of 1E-7 shows as 0.0000001.
                holder.amount.setHint(unit.getSecondaryRatio().toPlainString());
            }
        } else {
            if (unit.getSecondaryRatio() == null) {
                // Without a secondary ratio the field shows the literal text "N/A" instead of a
                // number.
                holder.amount.setText("N/A");
            } else {
                holder.amount.setText(unit.getSecondaryRatio().toPlainString());
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is read at click time; position is the value captured when this
                    // row was bound.
                    listener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder
     */
    class UnitViewHolder extends RecyclerView.ViewHolder {

        TextView master;
        TextView amount;
        TextView symbol;

        public UnitViewHolder(View itemView) {
            super(itemView);

            this.master = itemView.findViewById(R.id.tv_master);
            this.amount = itemView.findViewById(R.id.tv_amount);
            this.symbol = itemView.findViewById(R.id.tv_symbol);
        }
    }

    /**
     * Returns null only when the list is null; a position out of range throws
     * IndexOutOfBoundsException from List.get.
     */
    public Unit getItem(int position) {
        //对外接口，根据位置获取对象
        return items == null ? null : items.get(position);
    }

}
