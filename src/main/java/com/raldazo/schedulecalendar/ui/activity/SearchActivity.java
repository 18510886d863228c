/*
 * Hosts the search screen. The query text is tracked through a text watcher attached in onCreate.
 * onCreate wires the input and the clear button. onResume re-applies theme colours and toolbar
 * setup each time the screen comes back. The loading view stays visible through the first resume
 * and is hidden on every later one.
 */
package com.raldazo.schedulecalendar.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.BaseThemedActivity;
import com.raldazo.schedulecalendar.ClickActionHandler;
import com.raldazo.schedulecalendar.DispatchLambda;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.IconType;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.InsetsListener;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SearchBinding;
import com.raldazo.schedulecalendar.SearchTextWatcher;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.models.ListItem;

import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import com.raldazo.schedulecalendar.CommonUtils;

public final class SearchActivity extends BaseActivity {
    /**
     * Lets onResume tell the first resume after creation apart from returns to the screen.
     */
    public boolean isFirstResume = true;

    /**
     * Binding built on first getBinding call without locking, so it is for main-thread use only.
     */
    public final Object bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(this, 16));
    public long startMillis;

    public long endMillis;

    public boolean isRangeSet;
    public boolean isLoading;

    public ArrayList items = new ArrayList();

    public ListItem selectedItem;

    public String query;

    public SearchActivity() {
        // Starts empty so the query is never null before the watcher first runs.
        this.query = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        View contentView = getBinding().root;
        setContentView(contentView);
        View mainView = findViewById(R.id.main);
        InsetsHelper.applyInsets(mainView, new InsetsListener(17));
        getBinding().tvNoMsg.setTextColor(AppUtils.getTextColor(this));
        getBinding().searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
        // The text is set after the watcher is attached. TextView calls attached watchers on
        // setText, so the watcher sees an empty query once at start.
        getBinding().searchInput.setText("");
        getBinding().clearButton.setOnClickListener(new ClickActionHandler(this, 11));
        AppUtils.trackScreen(this, "activity", "SearchActivity");
        return;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On the first resume the loading view keeps its layout state. Each later resume hides it.
        if (!this.isFirstResume) getBinding().loadingView.setVisibility(View.GONE);
        else this.isFirstResume = false;

        BaseThemedActivity.setupToolbar(this, getBinding().eventToolbar, IconType.Arrow);
        SearchBinding binding = getBinding();
        ConstraintLayout mainContainer = binding.main;
        CommonUtils.applyThemeColors(this, mainContainer);
        int toolbarBgColor = AppUtils.getBackgroundColor(this);
        setStatusBarColor(toolbarBgColor);
        int accentColor = AppUtils.getHighlightColor(this);
        // The clear button takes the secondary colour, not the highlight colour read just above.
        ViewTintHelper.applyTint(binding.clearButton, AppUtils.getSecondaryColor(this));
    }

    /**
     * Returns the single binding from bindingLazy, inflating it on the first call.
     */
    public final SearchBinding getBinding() {
        return (SearchBinding) ((Lazy) bindingLazy).getValue();
    }
}
