/*
 * TextWatcher whose behavior depends on mode; target is cast to the type that mode expects. In
 * mode 0 the target is a SearchActivity. After each edit, the text from StringUtilsKt.trim becomes
 * the query, a search window is set if none exists, events are loaded, and the clear button is
 * shown or hidden. In any other mode, onTextChanged treats the target as a SearchView. All the
 * other callbacks do nothing in every mode.
 */
package com.raldazo.schedulecalendar;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import com.raldazo.schedulecalendar.ui.activity.SearchActivity;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function1;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher
{
    public final KeyEvent.Callback target;
    public final int mode;
    
    public SearchTextWatcher(final KeyEvent.Callback target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    private final void afterTextChangedA(final Editable editable) {
        final String value = String.valueOf((editable != null) ? StringUtilsKt.trim(editable) : null);
        final SearchActivity searchActivity = (SearchActivity)this.target;
        searchActivity.query = value;
        Log.e("", "searchQueryChanged wereInitialEventsAdded " + searchActivity.isRangeSet + ' ');
        // Runs only when no range is set. The window runs from 20 years before now to 20 years
        // after, about 40 years in all. This method never sets isRangeSet, so each edit recomputes
        // the window from the current time.
        if (!searchActivity.isRangeSet) {
            searchActivity.getBinding().loadingView.setVisibility(View.VISIBLE);
            final DateTime minusYears = new DateTime().minusYears(20);
            // Dividing by 1000 stores whole seconds, and loadEvents receives these values as they
            // are.
            searchActivity.startMillis = minusYears.getMillis() / 1000L;
            final DateTime plusYears = new DateTime().plusYears(20);
            searchActivity.endMillis = plusYears.getMillis() / 1000L;
        }
        // Every edit starts a new load with the current query. The ContinuationTask built from
        // value and the activity is passed as the Function1 callback.
        DataSource.loadEvents(SyncHelper.getDataSource(searchActivity), searchActivity.startMillis, searchActivity.endMillis, 0L, value, (Function1) new ContinuationTask(8, value, searchActivity), 12);
        int visibility;
        // Tests the raw editable rather than value, so the button follows exactly what was typed;
        // 8 is View.GONE and 0 is View.VISIBLE.
        if (editable == null || editable.length() == 0) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        searchActivity.getBinding().clearButton.setVisibility(visibility);
    }

    private final void onTextChangedC(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    private final void afterTextChangedB(final Editable editable) {
    }

    private final void onTextChangedB(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    private final void onTextChangedD(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
		switch (this.mode) {
            default: {
                this.afterTextChangedB(editable);
                break;
            }
            case 0: {
                this.afterTextChangedA(editable);
                break;
            }
        }
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        switch (this.mode) {
            default: {
                break;
            }
            case 0: {
                this.onTextChangedC(charSequence, start, count, after);
                break;
            }
            case 1: {
                this.onTextChangedD(charSequence, start, count, after);
                break;
            }
        }
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        switch (this.mode) {
            default: {
                // Throws ClassCastException unless the target is a SearchView whenever mode is not
                // 0.
                final SearchView searchView = (SearchView)this.target;
                // Redraws the submit, voice and close buttons for the current text.
                searchView.setSubmitButtonEnabled(searchView.isSubmitButtonEnabled());
                charSequence.toString();
                break;
            }
            case 0: {
                this.onTextChangedB(charSequence, start, before, count);
                break;
            }
        }
    }
}
