package com.raldazo.schedulecalendar;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * A row of a SelectionAdapterBase list: binds the row through the callback; a tap hands the item to
 * the adapter's click callback, or toggles the row while a selection is open; a long press, where
 * allowed, starts the selection.
 */
public class EventViewHolder extends SelectionAdapterBase.BaseViewHolder {
    public final SelectionAdapterBase adapter;

    public EventViewHolder(SelectionAdapterBase adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    public View bind(Object item, boolean allowLongClick, Function2<Object, Object, Object> callback) {
        // The position can be NO_POSITION (-1) while the row is being removed; the callback
        // receives it as is.
        callback.invoke(itemView, getAdapterPosition());
        // Listeners are set again on every bind, so a recycled view hands over its current item,
        // not an earlier one.
        itemView.setOnClickListener(view -> clicked(item));
        itemView.setOnLongClickListener(view -> {
            // Where long press isn't allowed, it acts as a tap and still consumes the event.
            if (allowLongClick) {
                longClicked();
            } else {
                clicked(item);
            }
            return true;
        });
        return itemView;
    }

    private void clicked(Object item) {
        if (adapter.actionMode == null) {
            adapter.callbacks.invoke(item);
            return;
        }
        int position = getAdapterPosition();
        Integer key = adapter.getItemKey(position);
        // A row with a key is selected if it isn't yet, and deselected otherwise. A row without a
        // key is always deselected.
        adapter.toggleItem(key != null && !adapter.selectedIds.contains(key), position, true);
    }

    private void longClicked() {
        // Menu id 0 marks a list without selection: long press then does nothing.
        if (adapter.getActionMenuId() == 0) {
            return;
        }
        // The action mode is started only once; later long presses just add the row.
        if (adapter.actionMode == null) {
            adapter.activity.startActionMode(adapter.actionModeCallback);
        }
        adapter.toggleItem(true, getAdapterPosition(), true);
    }
}
