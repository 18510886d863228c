/*
 * Shows the birthday and anniversary list screen. onCreate sets the content from the lazily built
 * binding, applies insets, sets the title, wires the action and today buttons, and records the
 * screen. onResume themes the views, shows today's day number on the today button, and loads
 * events for a time range through DataSource.loadEvents with an EventsCallback. It also redraws
 * the list if the 24-hour setting changed since it was last read.
 */
package com.raldazo.schedulecalendar.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.BaseThemedActivity;
import com.raldazo.schedulecalendar.BindingFactory;
import com.raldazo.schedulecalendar.BirthdayAnniListBinding;
import com.raldazo.schedulecalendar.BirthdayListClickListener;
import com.raldazo.schedulecalendar.CommonUtils;
import com.raldazo.schedulecalendar.DataSource;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.EventListAdapter;
import com.raldazo.schedulecalendar.EventsCallback;
import com.raldazo.schedulecalendar.IconType;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.InsetsListener;
import androidx.recyclerview.widget.RecyclerView;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.ViewVisibility;
import com.raldazo.schedulecalendar.models.ListItem;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayAnniListActivity extends BaseActivity {
    /**
     * The binding is created on the first getBinding call in LazyThreadSafetyMode.NONE, which has
     * no synchronization, so it should only be read from the main thread.
     */
    public final Object bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 1));
    public boolean pendingReload;
    public ArrayList items = new ArrayList<>();
    /**
     * The last 24-hour setting seen. onResume compares the current config with it to decide
     * whether list rows need redrawing.
     */
    public boolean use24HourFormat;
    /**
     * While false, each onResume recomputes the load range and shows the loading view again.
     */
    public boolean rangeSet;
    public ListItem selectedItem;
    /**
     * Range bounds are in seconds since the epoch, not milliseconds, as passed to
     * DataSource.loadEvents.
     */
    public long rangeStart;
    public long rangeEnd;

    @Override // com.raldazo.schedulecalendar.BaseActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeHelper.enable(this);
        setContentView(getBinding().root);
        View view = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(2);
        InsetsHelper.applyInsets(view, insetsListener);
        getBinding().titleText.setText(getString(R.string.birthday_anniversary));
        this.use24HourFormat = SyncHelper.getConfig(this).getUse24HourFormat();
        getBinding().headerText.setTextColor(AppUtils.getTextColor(this));
        getBinding().actionButton.setOnClickListener(new BirthdayListClickListener(this, 0));
        getBinding().todayButton.setOnClickListener(new BirthdayListClickListener(this, 1));
        AppUtils.trackScreen(this, "activity", "BirthdayAnniListActivity");
    }

    @Override // com.raldazo.schedulecalendar.BaseActivity
    public final void onResume() {
        super.onResume();
        BaseThemedActivity.setupToolbar(this, getBinding().backButton, IconType.Arrow);
        BirthdayAnniListBinding binding = getBinding();
        TextView textView = binding.todayDateText;
        // Round-trips today's local date through a YYYYMMdd day code parsed in UTC. The "d"
        // pattern then prints the local calendar day without a leading zero, unaffected by the
        // zone offset.
        String string = new DateTime().toString("YYYYMMdd");
        Intrinsics.checkNotNullExpressionValue(string, "getDayCodeFromDateTime(...)");
        DateTime dateTime = DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.UTC).parseDateTime(string);
        String string2 = dateTime.toString("d");
        Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
        textView.setText(string2);
        CommonUtils.applyThemeColors(this, binding.main);
        setStatusBarColor(AppUtils.getBackgroundColor(this));
        int accentColor = AppUtils.getHighlightColor(this);
        ViewTintHelper.applyTint(binding.todayButton, accentColor);
        binding.todayDateText.setTextColor(accentColor);
        if (!this.rangeSet) {
            ViewVisibility.beVisible(getBinding().loadingView);
            // The range runs from 20 years back to 1 year ahead of now, in seconds. For example,
            // 1,700,000,000,000 ms becomes 1,700,000,000.
            DateTime minusYears = new DateTime().minusYears(20);
            Intrinsics.checkNotNullExpressionValue(minusYears, "minusYears(...)");
            this.rangeStart = minusYears.getMillis() / 1000;
            DateTime plusYears = new DateTime().plusYears(1);
            Intrinsics.checkNotNullExpressionValue(plusYears, "plusYears(...)");
            this.rangeEnd = plusYears.getMillis() / 1000;
        }
        // Runs on every resume, even after the range has been set, and EventsCallback receives the
        // loaded events.
        DataSource.loadEvents(SyncHelper.getDataSource(this), this.rangeStart, this.rangeEnd, 0L, null, new EventsCallback(this, 1), 28);
        boolean isUse24HourFormat = SyncHelper.getConfig(this).getUse24HourFormat();
        // Rows are redrawn only when the setting changed. An adapter that is missing, or is not an
        // EventListAdapter, is left alone.
        if (isUse24HourFormat != this.use24HourFormat) {
            this.use24HourFormat = isUse24HourFormat;
            RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
            EventListAdapter eventListAdapter = adapter instanceof EventListAdapter ? (EventListAdapter) adapter : null;
            if (eventListAdapter != null) {
                eventListAdapter.notifyItemsChanged();
            }
        }
    }

    public final BirthdayAnniListBinding getBinding() {
        return (BirthdayAnniListBinding) ((Lazy) this.bindingLazy).getValue();
    }
}
