/*
 * Ties an ActionMode's lifecycle to state held on a SelectionAdapterBase. Creating the mode resets
 * selectedIds and stores the mode and a new counter view on the adapter. Menu taps go to the
 * adapter's bindView with the item id. Ending the mode clears actionMode and unselects every
 * selected row that the adapter can still find.
 */
package com.raldazo.schedulecalendar;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The action mode of a SelectionAdapterBase: shows the "selected / total" counter (a tap on it
 * selects all or ends the mode), the adapter's menu, and clears the selection when the mode ends.
 */
public final class SelectionActionModeCallback implements ActionMode.Callback {
    public final SelectionAdapterBase adapter;

    public SelectionActionModeCallback(SelectionAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // When the adapter has no action menu (id 0), the mode still starts, but the selection,
        // counter and menu are left untouched.
        if (adapter.getActionMenuId() == 0) {
            return true;
        }
        adapter.selectedIds.clear();
        adapter.actionMode = mode;
        TextView counter = new TextView(adapter.activity);
        counter.setTextColor(adapter.textColorPrimary);
        // Taps on the counter go to ClickActionHandler kind 8.
        counter.setOnClickListener(new ClickActionHandler(adapter, 8));
        adapter.counterView = counter;
        mode.setCustomView(counter);
        adapter.activity.getMenuInflater().inflate(adapter.getActionMenuId(), menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        adapter.prepareMenu(menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        adapter.bindView(item.getItemId());
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        adapter.actionMode = null;
        // The loop walks a copy of selectedIds, so the set may change inside toggleItem without
        // breaking the iteration.
        for (Object key : new ArrayList<Object>(adapter.selectedIds)) {
            int position = adapter.getItemIndex((Integer) key);
            // getItemIndex gives -1 for a key that has no row now; such keys are skipped here and
            // removed by the clear below.
            if (position != -1) {
                adapter.toggleItem(false, position, false);
            }
        }
        // The counter is refreshed after the rows are unselected and before the set is emptied.
        adapter.updateCounter();
        adapter.selectedIds.clear();
        if (adapter.counterView != null) {
            adapter.counterView.setText("");
        }
    }
}
