/*
 * Callbacks for an AppCompat ActionMode: a boolean result for item clicks, and notice that the
 * mode was destroyed.
 */
package com.raldazo.schedulecalendar;
import androidx.appcompat.view.ActionMode;

import android.view.MenuItem;

public interface ActionModeCallback
{
    public boolean onActionItemClicked(ActionMode mode, MenuItem item);

    public void onDestroyActionMode(ActionMode mode);
}
