package com.raldazo.schedulecalendar;

import android.view.MenuItem;

public interface ActionModeCallback
{
    /**
     * Both methods are abstract, so every implementation must supply both callbacks.
     */
    public boolean onActionItemClicked(ActionModeHandle mode, MenuItem item);

    public void onDestroyActionMode(ActionModeHandle mode);
}
