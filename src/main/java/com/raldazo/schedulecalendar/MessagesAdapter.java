/*
 * Shows quick message texts in a list and tracks one selected row. A tap stores the row's position
 * in selectedPosition, rebinds every row so only that row is drawn selected, and then hands the
 * position to the callback.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The quick replies; a tap marks the row and hands its position to the callback. */
public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.Holder> {
    public final Context context;
    public final List<QuickMessageItem> items;
    public final Function1<Object, Object> onItemClick;
    /**
     * -1 matches no adapter position, so no row is drawn selected until the first tap.
     */
    public int selectedPosition = -1;

    public MessagesAdapter(Context context, List<QuickMessageItem> items, Function1<Object, Object> onItemClick) {
        this.context = context;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_quick_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(items.get(position).text);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, because rows
            // may have moved since; NO_POSITION means the holder no longer stands for an item, so
            // the tap is ignored.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = clicked;
            // A full refresh rebinds every row, which also clears the mark on the row selected
            // before.
            refresh();
            // The callback receives the position as a boxed Integer, not the item.
            onItemClick.invoke(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvQuickMessage);
        }
    }
}
