/*
 * Narrows EventActivity's editor to a title, a start date and a colour, plus two checkable cards
 * that choose birthday or anniversary. The parent calls showEvent: for a new event during
 * super.onCreate, and later for a loaded one. showEvent sets read-only or edit mode and picks the
 * card. fillEvent forces a yearly, unlimited, all-day event at the start of the chosen day before
 * the parent copies the fields and checks the title. prepareSave then sets the birthday or
 * anniversary type. Notification permission requests use request code 4 and return through
 * onRequestPermissionsResult.
 */
package com.raldazo.schedulecalendar.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.raldazo.schedulecalendar.DataSource;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.TaskPalette;
import com.raldazo.schedulecalendar.ToggleClickListener;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.EventType;

import org.joda.time.DateTime;
import kotlin.jvm.functions.Function1;

/**
 * Adds a birthday or an anniversary (a name and a day, all day, repeating yearly) in the birthdays or
 * anniversaries event type; a saved one opens read-only until edit is pressed.
 */
public class BirthdayAnniversaryActivity extends EventActivity {
    public boolean isAnniversary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.raldazo.schedulecalendar.BirthdayClickListener.bind(this, binding);
        binding.eventAllDayHolder.setVisibility(View.GONE);
        binding.btnPickerStartTime.setVisibility(View.GONE);
        binding.loutEndTime.setVisibility(View.GONE);
        binding.loutLocation.setVisibility(View.GONE);
        binding.loutRepetition.setVisibility(View.GONE);
        binding.loutCalender.setVisibility(View.GONE);
        ((View) binding.btnBirthday.getParent()).setVisibility(View.VISIBLE);
        binding.tvTitleToolbar.setText(R.string.main_birthday);
        binding.btnBirthday.setOnClickListener(v -> selectBirthday());
        binding.btnAnniversary.setOnClickListener(v -> selectAnniversary());
        binding.icEdit.setOnClickListener(v -> enterEditMode());
        // This replaces the toggle listener the parent put on this row, which is hidden above.
        binding.eventAllDayHolder.setOnClickListener(new ToggleClickListener(binding, 0));
    }

    public com.raldazo.schedulecalendar.ActivityEventBinding getBinding() {
        return binding;
    }

    @Override
    protected void showEvent(Event event) {
        super.showEvent(event);
        // showEvent runs from super.onCreate for a new one: the cards take their check here.
        binding.btnBirthday.setCheckable(true);
        binding.btnAnniversary.setCheckable(true);
        // A null id means the event has not been stored yet.
        boolean saved = event.getId() != null;
        binding.icEdit.setVisibility(saved ? View.VISIBLE : View.GONE);
        binding.icSave.setVisibility(saved ? View.GONE : View.VISIBLE);
        setEditable(!saved);
        if (saved) {
            long typeId = event.getEventType();
            // The type lookup reads the database, so it runs on the worker and the card is picked
            // back on the UI thread. Type code 2 picks anniversary; any other code, or a missing
            // type, picks birthday.
            worker.execute(() -> {
                EventType type = SyncHelper.getEventTypesDao(this).getEventTypeWithId(typeId);
                runOnUiThread(() -> {
                    if (type != null && type.getType() == 2) {
                        selectAnniversary();
                    } else {
                        selectBirthday();
                    }
                });
            });
        } else {
            selectBirthday();
        }
        // onOffsetChanged applies the index only if it lies inside the palette; otherwise the
        // event keeps its colour.
        selectedOffset = TaskPalette.indexOf(this, event.getColor());
        onOffsetChanged();
    }

    public void selectBirthday() {
        isAnniversary = false;
        binding.btnBirthday.setChecked(true);
        binding.btnAnniversary.setChecked(false);
    }

    public void selectAnniversary() {
        isAnniversary = true;
        binding.btnBirthday.setChecked(false);
        binding.btnAnniversary.setChecked(true);
    }

    public void enterEditMode() {
        setEditable(true);
        binding.icEdit.setVisibility(View.GONE);
        binding.icSave.setVisibility(View.VISIBLE);
    }

    private void setEditable(boolean editable) {
        binding.eventTitle.setEnabled(editable);
        binding.btnPickerStartDate.setEnabled(editable);
        binding.btnBirthday.setClickable(editable);
        binding.btnAnniversary.setClickable(editable);
    }

    public DateTime baseDateTime() {
        return selectedDateTime;
    }

    @Override
    protected boolean fillEvent() {
        repeatInterval = DataSource.YEAR;
        repeatLimit = 0L;
        // The start is cut to midnight in the default zone and the end is made equal to it. The
        // all-day box is checked here so that super.fillEvent copies the all-day flag.
        selectedDateTime = selectedDateTime.withTimeAtStartOfDay();
        endDateTime = selectedDateTime;
        binding.eventAllDay.setChecked(true);
        return super.fillEvent();
    }

    /** The birthdays or anniversaries type, made when missing. */
    @Override
    protected void prepareSave(Event event) {
        DataSource dataSource = SyncHelper.getDataSource(this);
        // This runs on the worker thread from saveEvent and does not call super, so the parent's
        // step that moves an event to another device calendar never runs here.
        event.setEventType(isAnniversary ? dataSource.loadSecondaryCache(true) : dataSource.loadPrimaryCache(true));
    }

    // Editors2: what BirthdayClickListener and ActivityIntSetter (mode 0) call.
    /** Request code of the notification permission that choosing a reminder asks for. */
    public static final int REQUEST_CODE = 4;
    private Function1 notificationsResult;

    public DateTime getSelectedDate() {
        return selectedDateTime;
    }

    /** Hands the request whether notifications may be posted, asking for the permission first where needed. */
    public void launchRequest(Function1 request) {
        // The callback is kept only when request returns true, so only those requests are answered
        // in onRequestPermissionsResult.
        if (TaskPalette.request(this, REQUEST_CODE, request)) {
            notificationsResult = request;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The parent answers its own code, NOTIFICATION_REQUEST (2). This screen uses 4, so the
        // two callbacks never answer each other's result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && notificationsResult != null) {
            // The field is cleared before invoking, so a request started from inside the callback
            // is not wiped out afterwards.
            Function1 request = notificationsResult;
            notificationsResult = null;
            // An empty grantResults, as when the dialog is cancelled, counts as denied.
            request.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
