/*
 * Shows a list of tasks or events and reloads it from the data source on every resume. The boolean
 * "is_task" intent extra picks which one, and it defaults to true. onCreate builds the lazy
 * binding, sets the title and wires the two header buttons. onResume re-themes the screen, writes
 * today's day of month into the today button, loads events for the stored or default time range,
 * and refreshes the adapter if the dark-mode setting has flipped. The wasDarkMode field carries
 * that setting from onCreate to each later onResume so the two values can be compared.
 */
package com.raldazo.schedulecalendar.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldazo.schedulecalendar.ActivityBindingInitializer;
import com.raldazo.schedulecalendar.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.raldazo.schedulecalendar.BaseThemedActivity;
import com.raldazo.schedulecalendar.BirthdayAnniListBinding;
import com.raldazo.schedulecalendar.DataSource;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.EventListAdapter;
import com.raldazo.schedulecalendar.EventListTodayClickListener;
import com.raldazo.schedulecalendar.IconType;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.InsetsListener;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.ResultObserver;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.ViewVisibility;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.ListItem;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import com.raldazo.schedulecalendar.CommonUtils;

public final class EventListActivity extends BaseActivity {
    /**
     * Dark-mode value last seen. It is updated in onResume only when it differs, so a change made
     * while this screen was in the background causes one adapter refresh on return.
     */
    public boolean wasDarkMode;
    public boolean isTask = true;
    /**
     * Range bounds are seconds since the epoch, not milliseconds, and are passed straight to
     * DataSource.loadEvents.
     */
    public long startMillis;
    public long endMillis;

    /**
     * While this is false, each onResume resets the range to the default window and shows the
     * loading view.
     */
    public boolean isRangeSet;
    public boolean isLoading;

    /**
     * The binding is built on the first getBinding call. NONE mode adds no locking, so it must
     * only be reached from the main thread.
     */
    public final Object bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingInitializer(this, 1));
    public ArrayList<Event> items = new ArrayList<>();

    public ListItem selectedItem;

    public EventListActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        View contentView = getBinding().root;
        setContentView(contentView);
        View mainView = findViewById(R.id.main);
        InsetsHelper.applyInsets(mainView, new InsetsListener(14));
        this.isTask = this.getIntent().getBooleanExtra("is_task", true);
        getBinding().titleText.setText(this.getString(this.isTask ? R.string.task : R.string.event));

        this.wasDarkMode = SyncHelper.getConfig(this).isDarkMode();
        TextView eventCountView = getBinding().headerText;
        int textColor = AppUtils.getTextColor(this);
        eventCountView.setTextColor(textColor);
        getBinding().actionButton.setOnClickListener(new EventListTodayClickListener(this, 0));
        getBinding().todayButton.setOnClickListener(new EventListTodayClickListener(this, 1));
        AppUtils.trackScreen(this, "activity", "EventListActivity");
        return;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseThemedActivity.setupToolbar(this, this.getBinding().backButton, IconType.Arrow);
        BirthdayAnniListBinding binding = this.getBinding();
        TextView todayTV = binding.todayDateText;
        String dayCodeFromDateTime = new DateTime().toString("YYYYMMdd");
        // Formats the local date as a day code, then re-parses it in UTC and prints it in that
        // same zone, so the day cannot shift across zones. "d" has no leading zero, so a code
        // ending in 07 is shown as 7.
        String dateTime = DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.UTC).parseDateTime(dayCodeFromDateTime).toString("d");
        todayTV.setText(dateTime);
        ConstraintLayout main = binding.main;
        CommonUtils.applyThemeColors(this, main);
        int toolbarBgColor = AppUtils.getBackgroundColor(this);
        setStatusBarColor(toolbarBgColor);
        int accentColor = AppUtils.getHighlightColor(this);
        ViewTintHelper.applyTint(binding.todayButton, accentColor);
        binding.todayDateText.setTextColor(accentColor);
        // The extra is read again on each resume, so the value set in onCreate is overwritten by
        // the same intent.
        this.isTask = this.getIntent().getBooleanExtra("is_task", true);

        if (!this.isRangeSet) {
            ViewVisibility.beVisible(getBinding().loadingView);
            // Dividing by 1000 turns milliseconds into seconds, so 1,700,000,000,000 ms becomes
            // 1,700,000,000 s. Both bounds are measured from this resume, so the window moves with
            // the clock.
            this.startMillis = new DateTime().minusYears(20).getMillis() / 1000;
            this.endMillis = new DateTime().plusYears(1).getMillis() / 1000;
        }

        // Runs on every resume, so changes made on other screens appear on return. The result is
        // delivered to a ResultObserver bound to this activity.
        DataSource.loadEvents(SyncHelper.getDataSource(this), this.startMillis, this.endMillis,
                0L, null,
                new ResultObserver(this, 1), 28);

        // Refresh the list adapter when the setting has changed since the last check
        boolean isDark = SyncHelper.getConfig(this).isDarkMode();
        if (isDark != this.wasDarkMode) {
            this.wasDarkMode = isDark;
            RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
            // The adapter may still be unset or be of another type. In that case nothing is
            // refreshed, but wasDarkMode has already been updated, so no refresh happens later for
            // this change.
            EventListAdapter eventListAdapter = adapter instanceof EventListAdapter ? (EventListAdapter) adapter : null;
            if (eventListAdapter != null) {
                eventListAdapter.refresh();
            }
        }
    }

    /**
     * Returns the one binding held by bindingLazy, inflating it on the first call. onCreate calls
     * this before setContentView.
     */
    public final BirthdayAnniListBinding getBinding() {
        return (BirthdayAnniListBinding) ((Lazy) bindingLazy).getValue();
    }
}
