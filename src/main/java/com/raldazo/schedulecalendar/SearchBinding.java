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
 * Views of the search screen (R.layout.activity_search), built by DispatchLambda 16. SearchActivity
 * reads them under one-letter names (f to n, in the order of the constructor's arguments), its
 * helpers under the plain names.
 */
public final class SearchBinding implements CalendarItemBinding {
    public final ConstraintLayout f;
    public final LinearLayout g;
    public final MyRecyclerView h;
    public final MyEditText i;
    public final MaterialToolbar j;
    public final AppCompatImageView k;
    public final ConstraintLayout l;
    public final CircularProgressIndicator m;
    public final MyTextView n;

    public final LinearLayout emptyView;
    public final MyRecyclerView recyclerView;
    public final MyEditText searchInput;
    public final AppCompatImageView clearButton;
    public final CircularProgressIndicator loadingView;
    public final CircularProgressIndicator searchProgress;

    public SearchBinding(ConstraintLayout root, LinearLayout calendarEmptyListPlaceholder,
            MyRecyclerView calendarEventsList, MyEditText edtSearch, MaterialToolbar eventToolbar,
            AppCompatImageView icClose, ConstraintLayout main, CircularProgressIndicator progressBar,
            MyTextView tvNoMsg) {
        this.f = root;
        this.g = calendarEmptyListPlaceholder;
        this.h = calendarEventsList;
        this.i = edtSearch;
        this.j = eventToolbar;
        this.k = icClose;
        this.l = main;
        this.m = progressBar;
        this.n = tvNoMsg;
        this.emptyView = calendarEmptyListPlaceholder;
        this.recyclerView = calendarEventsList;
        this.searchInput = edtSearch;
        this.clearButton = icClose;
        this.loadingView = progressBar;
        this.searchProgress = progressBar;
    }

    @Override
    public View getRoot() {
        return f;
    }
}
