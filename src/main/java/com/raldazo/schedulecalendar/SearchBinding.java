/*
 * Holds the search screen's views as final fields, so the code that uses them needs no view
 * lookups. The constructor only stores each view it is given. getRoot returns the top
 * ConstraintLayout, as CalendarItemBinding requires.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Views of the search screen (R.layout.activity_search), built by DispatchLambda 16.
 */
public final class SearchBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    public final LinearLayout emptyView;
    public final MyRecyclerView recyclerView;
    public final MyEditText searchInput;
    public final MaterialToolbar eventToolbar;
    public final AppCompatImageView clearButton;
    public final ConstraintLayout main;
    public final CircularProgressIndicator loadingView;
    public final MyTextView tvNoMsg;

    /**
     * The parameter names follow the layout's view ids, but several fields use other names.
     * calendarEmptyListPlaceholder is stored as emptyView, calendarEventsList as recyclerView,
     * edtSearch as searchInput, icClose as clearButton and progressBar as loadingView. A caller
     * must pass the views in this order. The two ConstraintLayout parameters share a type, so
     * swapping them would still compile.
     */
    public SearchBinding(ConstraintLayout root, LinearLayout calendarEmptyListPlaceholder,
            MyRecyclerView calendarEventsList, MyEditText edtSearch, MaterialToolbar eventToolbar,
            AppCompatImageView icClose, ConstraintLayout main, CircularProgressIndicator progressBar,
            MyTextView tvNoMsg) {
        this.root = root;
        this.emptyView = calendarEmptyListPlaceholder;
        this.recyclerView = calendarEventsList;
        this.searchInput = edtSearch;
        this.eventToolbar = eventToolbar;
        this.clearButton = icClose;
        this.main = main;
        this.loadingView = progressBar;
        this.tvNoMsg = tvNoMsg;
    }

    @Override
    public View getRoot() {
        // Returns root, not main, even though both are ConstraintLayouts.
        return root;
    }
}
