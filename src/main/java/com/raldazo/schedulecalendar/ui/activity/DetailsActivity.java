/*
 * Shows one event or task read-only. onCreate wires the delete and edit buttons, tints the icons,
 * reads event_id and open_event from the intent, sets the toolbar title and starts a background
 * DataLoadTask with that id and the saved state. bindEvent copies mEvent's start time, type,
 * color, title, description, date, reminder and repeat label into the views, and refreshActivity
 * pairs it with the completed-state label. onResume re-applies the toolbar and tints. The toolbar
 * title depends on mOpenMode and on how mEventType compares with the birthday and anniversary type
 * ids.
 */
package com.raldazo.schedulecalendar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.BaseThemedActivity;
import com.raldazo.schedulecalendar.ClickHandler;
import com.raldazo.schedulecalendar.CommonUtils;
import com.raldazo.schedulecalendar.DataLoadTask;
import com.raldazo.schedulecalendar.DetailsActivityAction;
import com.raldazo.schedulecalendar.DetailsBinding;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.HashUtils;
import com.raldazo.schedulecalendar.IconType;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.InsetsListener;
import com.raldazo.schedulecalendar.ListFactory;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ToastUtils;
import com.raldazo.schedulecalendar.UiThreadHelper;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.ViewVisibility;
import com.raldazo.schedulecalendar.models.CalDAVCalendar;
import com.raldazo.schedulecalendar.models.Event;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsActivity extends BaseActivity {
    /**
     * Always 0, assigned in the static block.
     */
    public static final int defaultMode;
    /**
     * Built on the first getBinding call in LazyThreadSafetyMode.NONE, without synchronization, so
     * getBinding should only be called on the main thread.
     */
    private final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DetailsActivityAction(this, 2));
    public ArrayList items = new ArrayList<>();
    public Event mEvent;
    /**
     * 1 until bindEvent copies the event's own type into it.
     */
    public long mEventType = 1;
    /**
     * Start time in seconds; bindEvent multiplies it by 1000 to build mTaskDateTime.
     */
    public long mStartTS;
    public DateTime mStartDateTime;
    public DateTime mEndDateTime;
    public DateTime mTaskDateTime;
    /**
     * The anniversary and birthday type ids both start at 0 and are compared with mEventType in
     * updateToolbarTitle.
     */
    public long mAnniversaryType;
    public long mBirthdayType;
    public String mTimeZoneId = DateTimeZone.getDefault().getID();
    /**
     * -1 until onCreate reads open_event, which defaults to 0. updateToolbarTitle reads 0 as
     * event, 1 as task, 2 as event with the birthday and anniversary check, and anything else as
     * plain details.
     */
    public int mOpenMode = -1;
    public boolean isCompleted;
    public int calendarIndex;
    /**
     * When nonzero, bindEvent uses this as the start time instead of the event's own startTS.
     */
    public long startOverride;
    public int mColor;

    static {
        defaultMode = 0;
    }

    @Override // com.raldazo.schedulecalendar.BaseActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeHelper.enable(this);
        setContentView(getBinding().root);
        View view = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(11);
        InsetsHelper.applyInsets(view, insetsListener);
        Intent intent = getIntent();
        if (intent != null) {
            DetailsBinding binding = getBinding();
            binding.icDelete.setOnClickListener(new ClickHandler(this, 0));
            binding.icEdit.setOnClickListener(new ClickHandler(this, 1));
            // mEvent is still null at this point, so this call changes no visibility yet.
            updateActionButtons();
            applyThemeTints();
            long longExtra = intent.getLongExtra("event_id", 0L);
            this.mOpenMode = intent.getIntExtra("open_event", 0);
            updateToolbarTitle();
            getBinding().markCompletedButton.setVisibility(View.GONE);
            tintIcons();
            // Loading runs off the main thread. The id, 0 when the extra is missing, and the saved
            // state go to the task.
            UiThreadHelper.runInBackground(new DataLoadTask(this, longExtra, bundle, 1));
        }
        AppUtils.trackScreen(this, "activity", "DetailsActivity");
    }

    @Override // com.raldazo.schedulecalendar.BaseActivity
    public final void onResume() {
        super.onResume();
        BaseThemedActivity.setupToolbar(this, getBinding().closeButton, IconType.Cross);
        // Tints are applied again on every resume, so the icons pick up the current theme colors.
        applyThemeTints();
        tintIcons();
    }

    public final DetailsBinding getBinding() {
        return (DetailsBinding) ((Lazy) this.binding).getValue();
    }

    public final void updateActionButtons() {
        // Does nothing until mEvent is set.
        Event event = this.mEvent;
        if (event != null) {
            DetailsBinding binding = getBinding();
            if (event == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEvent");
                throw null;
            }
            // An event with a non-empty country code gets neither delete nor edit. Other events
            // show both buttons only when they have an id: 0 is VISIBLE and 8 is GONE.
            if (event.getCountryCode().length() > 0) {
                binding.icDelete.setVisibility(View.GONE);
                binding.icEdit.setVisibility(View.GONE);
            } else {
                ImageView imageView = binding.icDelete;
                Event event2 = this.mEvent;
                if (event2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEvent");
                    throw null;
                }
                imageView.setVisibility(event2.getId() != null ? 0 : 8);
                ImageView imageView2 = binding.icEdit;
                Event event3 = this.mEvent;
                if (event3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEvent");
                    throw null;
                }
                imageView2.setVisibility(event3.getId() != null ? 0 : 8);
            }
        }
    }

    public final void applyThemeTints() {
        DetailsBinding binding = getBinding();
        NestedScrollView nestedScrollView = getBinding().eventNestedScrollview;
        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "eventNestedScrollview");
        CommonUtils.applyThemeColors(this, nestedScrollView);
        int textColor = AppUtils.getTextColor(this);
        AppCompatImageView appCompatImageView = binding.icEdit;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "icEdit");
        ViewTintHelper.applyTint(appCompatImageView, textColor);
        AppCompatImageView appCompatImageView2 = binding.icDelete;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "icDelete");
        ViewTintHelper.applyTint(appCompatImageView2, textColor);
    }

    public final void tintIcons() {
        // The four detail-row icons take the highlight color, while applyThemeTints gives the edit
        // and delete icons the text color.
        ImageView[] views = new ImageView[4];
        DetailsBinding binding = getBinding();
        int primaryColor = AppUtils.getHighlightColor(this);
        views[0] = binding.timeIcon;
        views[1] = binding.calendarIcon;
        views[2] = binding.reminderIcon;
        views[3] = binding.repeatIcon;
        for (ImageView imageView : ListFactory.toList(views)) {
            Intrinsics.checkNotNull(imageView);
            ViewTintHelper.applyTint(imageView, primaryColor);
        }
    }

    public final void updateColorIndicator() {
        // Draws mColor against the current background color, so it must run after mColor is set.
        ViewTintHelper.applyColorWithBackground(getBinding().colorIndicator, this.mColor, AppUtils.getBackgroundColor(this));
    }

    public final void updateCompletedState() {
        DetailsBinding binding = getBinding();
        binding.markCompletedText.setTextColor(AppUtils.getHighlightColor(this));
        binding.markCompletedButton.setBackgroundColor(CommonUtils.getButtonColor(this));
        // The label offers the opposite of the current state: a completed task shows mark
        // incomplete.
        if (this.isCompleted) {
            binding.markCompletedText.setText(R.string.mark_incomplete);
        } else {
            binding.markCompletedText.setText(R.string.mark_completed);
        }
    }

    public final void bindEvent() {
        // startOverride takes precedence when nonzero. For example, an override of 0 and an event
        // startTS of 1700000000 give mStartTS 1700000000 and a DateTime at 1700000000000 ms in the
        // default zone.
        long startTS = this.startOverride;
        if (startTS == 0) {
            Event event = this.mEvent;
            if (event == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEvent");
                throw null;
            }
            startTS = event.getStartTS();
        }
        this.mStartTS = startTS;
        this.mTaskDateTime = new DateTime(startTS * 1000, DateTimeZone.getDefault());
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the soft keyboard closed on this
        // screen.
        getWindow().setSoftInputMode(3);
        Event event2 = this.mEvent;
        if (event2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEvent");
            throw null;
        }
        // The type must be set before updateToolbarTitle runs, because the title compares it with
        // the birthday and anniversary ids.
        this.mEventType = event2.getEventType();
        updateToolbarTitle();
        Event event3 = this.mEvent;
        if (event3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEvent");
            throw null;
        }
        this.mColor = event3.getColor();
        updateColorIndicator();
        Event event4 = this.mEvent;
        if (event4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEvent");
            throw null;
        }
        getBinding().titleText.setText(event4.getTitle());
        Event event5 = this.mEvent;
        if (event5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEvent");
            throw null;
        }
        getBinding().descriptionText.setText(event5.getDescription());
        Event event6 = this.mEvent;
        if (event6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEvent");
            throw null;
        }
        // All-day events show a fixed label. Others format mTaskDateTime with the 24-hour or
        // 12-hour pattern; for example, 14:05 becomes 02:05 PM in 12-hour mode.
        if (event6.getIsAllDay()) {
            getBinding().dateTimeText.setText(getString(R.string.allDay));
        } else {
            DateTime dateTime = this.mTaskDateTime;
            if (dateTime == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTaskDateTime");
                throw null;
            }
            String dateTime2 = dateTime.toString(SyncHelper.getConfig(this).getUse24HourFormat() ? "dd/MM/yyyy - HH:mm" : "dd/MM/yyyy - hh:mm a");
            Intrinsics.checkNotNullExpressionValue(dateTime2, "toString(...)");
            getBinding().dateTimeText.setText(dateTime2);
        }
        Event event7 = this.mEvent;
        if (event7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEvent");
            throw null;
        }
        getBinding().reminderText.setText(ToastUtils.formatReminder(this, event7.getReminder1Minutes()));
        Event event8 = this.mEvent;
        if (event8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEvent");
            throw null;
        }
        getBinding().repeatText.setText(SyncHelper.getRepeatLabel(this, event8.getRepeatInterval()));
        // The extra info row is always hidden by this method.
        ViewVisibility.beGone(getBinding().extraInfoRow);
        Event event9 = this.mEvent;
        if (event9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEvent");
            throw null;
        }
        // An empty description hides its row; any text shows it.
        if (event9.getDescription().length() == 0) {
            ViewVisibility.beGone(getBinding().descriptionRow);
        } else {
            ViewVisibility.beVisible(getBinding().descriptionRow);
        }
    }

    public final void showCalendarName(CalDAVCalendar calDAVCalendar) {
        DetailsBinding binding = getBinding();
        // With no calendar, the event is shown as stored locally only and calendarIndex is reset
        // to 0. With a calendar, the index is left unchanged and the account name is shown.
        if (calDAVCalendar == null) {
            this.calendarIndex = 0;
            binding.calendarNameText.setText(getString(R.string.store_locally_only));
        } else {
            binding.calendarNameText.setText(calDAVCalendar.getAccountName());
        }
    }

    public final void updateToolbarTitle() {
        String string;
        int i = this.mOpenMode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    string = getString(R.string.details);
                } else if (this.mEventType == this.mBirthdayType) {
                    string = HashUtils.join(getString(R.string.birthday), " ", getString(R.string.details));
                } else if (this.mEventType == this.mAnniversaryType) {
                    string = HashUtils.join(getString(R.string.anniversary), " ", getString(R.string.details));
                } else {
                    string = getString(R.string.eventDetails);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                }
            } else {
                string = getString(R.string.taskDetails);
            }
        } else {
            string = getString(R.string.eventDetails);
        }
        Intrinsics.checkNotNull(string);
        getBinding().tvTitleToolbar.setText(string);
        MyTextView myTextView = getBinding().tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(myTextView, "tvTitleToolbar");
        ViewVisibility.beVisible(myTextView);
    }

    /** Stores the event and answers whether it is a completed task. */
    public final boolean saveEvent(Event event) {
        // The return value is read from the same object that was passed in, after the save call.
        SyncHelper.saveEvent(this, event, true);
        return event.isTaskCompleted();
    }

    public final void refreshActivity() {
        // bindEvent runs first and throws if mEvent is unset; then the completed label reflects
        // isCompleted.
        bindEvent();
        updateCompletedState();
    }

    /** Marks this occurrence of the task done or not done. */
    public final void setTaskComplete(Event task, boolean completed) {
        SyncHelper.markCompleted(this, task, completed);
    }

    /** Asks the app's home-screen widgets to redraw. */
    public final void refreshWidgets() {
        // setPackage limits the widget update broadcast to receivers in this app's own package.
        sendBroadcast(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(getPackageName()));
    }
}
