/*
 * Shows the holidays of one country or calendar, chosen by the "calender_id" and "country" intent
 * extras. onCreate wires the toolbar, subscribes to the view model's events and errors LiveData,
 * and then starts a background fetch. The fetch gets today's day code, the calendar id, the accent
 * colour and this activity. The fetch Job is cancelled in onDestroy, because it runs in a scope
 * that is not tied to the activity. Theme colours are applied in onCreate and again on each
 * resume.
 */
package com.raldazo.schedulecalendar.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.raldazo.schedulecalendar.ActivityBindingFactory;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.ClickActionHandler;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.GoogleCalendarViewModel;
import com.raldazo.schedulecalendar.HolidayFetchCoroutine;
import com.raldazo.schedulecalendar.HolidayListBinding;
import com.raldazo.schedulecalendar.HolidaysObserver;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.InsetsListener;
import com.raldazo.schedulecalendar.LambdaObserver;
import com.raldazo.schedulecalendar.NoOpClickListener;
import com.raldazo.schedulecalendar.ContinuationBlock;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ToastUtils;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.models.EventResponse;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import androidx.core.content.ContextCompat;
import com.raldazo.schedulecalendar.CommonUtils;

public final class HolidayListActivity extends BaseActivity {
    /**
     * Binding built on first getBinding call without locking, so it is for main-thread use only.
     */
    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 0));
    /**
     * ViewModelLazy takes the view model class, then a store producer, then a factory producer.
     * Here ActivityBindingFactory with index 2 supplies the store and index 1 the factory. The
     * view model is created on the first getValue.
     */
    public final ViewModelLazy viewModel;
    public String calendarId;
    public int accentColor;
    public final ArrayList holidays;
    /**
     * onCreate adds today's day code here as a string before launching the fetch. This same list
     * instance, not a copy, is handed to the coroutine.
     */
    public final ArrayList dayCodes;
    public EventResponse response;
    // The holiday fetch launched in onCreate, cancelled in onDestroy so it does not outlive the screen.
    private Job fetchJob;

    public HolidayListActivity() {
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(GoogleCalendarViewModel.class),
                new ActivityBindingFactory(this, 2),
                new ActivityBindingFactory(this, 1)
        );
        // Empty until onCreate reads the intent.
        this.calendarId = "";
        this.holidays = new ArrayList();
        this.dayCodes = new ArrayList();
        this.response = new EventResponse();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        View contentView = getBinding().root;
        setContentView(contentView);
        View mainView = findViewById(R.id.main);
        InsetsHelper.applyInsets(mainView, new InsetsListener(8));
        applyThemeColors();
        ToastUtils.initialize(this);
        String intentCalendarId = getIntent().getStringExtra("calender_id");
        // The two extras fall back separately. A missing "calender_id" gives "indian", and a
        // missing "country" gives the India string. An intent carrying only one of them therefore
        // mixes a supplied value with a default.
        this.calendarId = intentCalendarId == null ? "indian" : intentCalendarId;
        String intentCountryName = getIntent().getStringExtra("country");
        String countryName = intentCountryName == null ? getString(R.string.India) : intentCountryName;
        getBinding().tvTitleToolbar.setText(countryName);
        ArrayList dayCodeList = this.dayCodes;
        dayCodeList.add(String.valueOf(SyncHelper.toDayCode(System.currentTimeMillis())));
        // This fixed colour from resources goes to the fetch. It is not the theme highlight colour
        // that applyThemeColors uses for the toolbar.
        this.accentColor = ContextCompat.getColor(this, R.color.task_color_1);
        getBinding().icBack.setOnClickListener(new ClickActionHandler(this, 4));
        getBinding().icAdd.setOnClickListener(new NoOpClickListener(0));

        ViewModelLazy vm = this.viewModel;
        ((GoogleCalendarViewModel) vm.getValue()).events.observe(this, new LambdaObserver(new HolidaysObserver(this, 0)));
        ((GoogleCalendarViewModel) vm.getValue()).errors.observe(this, new LambdaObserver(new HolidaysObserver(this, 2)));
        GoogleCalendarViewModel calendarViewModel = (GoogleCalendarViewModel) vm.getValue();
        String country = this.calendarId;
        int color = this.accentColor;
        HolidayFetchCoroutine holidayFetchCoroutine = new HolidayFetchCoroutine(
                dayCodeList, calendarViewModel, country, color, this);
        // CoroutineScope creates a new scope on the IO dispatcher that is not bound to the
        // lifecycle. That is why the returned Job is kept for onDestroy.
        this.fetchJob = BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ContinuationBlock(holidayFetchCoroutine)
        );
        AppUtils.trackScreen(this, "activity", "HolidayListActivity");
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.applyThemeColors();
    }

    @Override
    public final void onDestroy() {
        // Cancels the fetch before the activity is torn down. A null cause makes the coroutine use
        // a default CancellationException.
        this.fetchJob.cancel((CancellationException) null);
        super.onDestroy();
    }

    public final HolidayListBinding getBinding() {
        return (HolidayListBinding) ((Lazy) this.binding).getValue();
    }

    /**
     * Called from onCreate and onResume, so a theme change made elsewhere is picked up on return.
     * The local accentColor is the theme highlight colour and shadows the field of the same name.
     */
    public final void applyThemeColors() {
        HolidayListBinding view = getBinding();
        ConstraintLayout mainView = view.main;
        CommonUtils.applyThemeColors(this, mainView);
        setStatusBarColor(AppUtils.getBackgroundColor(this));
        int accentColor = AppUtils.getHighlightColor(this);
        AppCompatImageView icBack = view.icBack;
        ViewTintHelper.applyTint(icBack, accentColor);
        AppCompatImageView icAdd = view.icAdd;
        ViewTintHelper.applyTint(icAdd, accentColor);
        view.tvTitleToolbar.setTextColor(accentColor);
    }
}
