package com.raldazo.schedulecalendar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

/** The main screen's drawer listener: the keyboard is put away when the drawer opens. */
public final class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    @Override
    public void onDrawerOpened(View drawerView) {
        InputMethodManager imm = (InputMethodManager) drawerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
        }
    }
}
