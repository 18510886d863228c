/*
 * Exposes holiday-calendar LiveData and builds the API client behind it. A static helper turns a
 * fetched EventResponse into Event records and stores them under one event type keyed by country
 * code. On first import that type is created. On a later import the country's earlier events are
 * deleted, so the new list replaces them instead of adding duplicates.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;

import com.raldazo.schedulecalendar.models.End;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.EventResponse;
import com.raldazo.schedulecalendar.models.EventType;
import com.raldazo.schedulecalendar.models.ItemsItem;
import com.raldazo.schedulecalendar.models.Start;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.core.content.ContextCompat;

public final class GoogleCalendarViewModel extends ViewModel {
    public final RequestHolder repository;
    public final MutableLiveData errorData;
    public final MutableLiveData<Integer> loadingData;
    /**
     * eventsData and events refer to the same LiveData object, as do errorData and errors, so a
     * value set on one is seen through the other.
     */
    public final MutableLiveData eventsData;
    public final MutableLiveData events;
    public final MutableLiveData errors;

    public GoogleCalendarViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        this.eventsData = new MutableLiveData<>();
        this.events = this.eventsData;
        this.errorData = new MutableLiveData<>();
        this.errors = this.errorData;
        this.loadingData = new MutableLiveData<>();

        // These timeouts take effect only when this constructor is the one that builds the shared
        // Retrofit instance. Later view models reuse that instance together with its first client.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(50, TimeUnit.MINUTES)
                .readTimeout(50, TimeUnit.MINUTES)
                .writeTimeout(50, TimeUnit.MINUTES)
                .build();
        Gson gsonForHolidays = new GsonBuilder()
                .setLenient()
                .create();
        // Shared Retrofit instance, built on first use
        if (RetrofitProvider.retrofit == null) {
            RetrofitProvider.retrofit = new Retrofit.Builder()
                    .baseUrl(RetrofitProvider.baseUrl("https://www.googleapis.com/calendar/"))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .client(httpClient)
                    .build();
        }
        Retrofit retrofit = RetrofitProvider.retrofit;
        HolidayApi api = retrofit != null ? retrofit.create(HolidayApi.class) : null;
        // If no Retrofit instance exists, api is null and this check throws, so construction
        // fails.
        Intrinsics.checkNotNull(api);

        this.repository = new RequestHolder(api);
        // Loading state starts at 0 for each new view model.
        this.loadingData.setValue(0);
    }

    /**
     * Parses the date as midnight in the device's default time zone and returns whole seconds
     * since the epoch. For example, "1970-01-02" in a UTC zone gives 86400000 ms / 1000 = 86400. A
     * null date or any parse exception yields -1.
     */
    public static long parseDateToEpochSeconds(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(dateStr);
            return date != null ? date.getTime() / 1000 : -1L;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Builds the whole event list before any database write. A null response or items list, or a
     * null date, summary, description, id or time zone on any item, throws while building the
     * list, so no events are inserted. Because the delete in the existing-type branch also runs
     * after the list is built, it is skipped in that case as well.
     */
    public static void importGoogleCalendarEvents(Context context, EventResponse response, String countryCode, int eventColor) {
        ArrayList<Event> eventList = new ArrayList<>();
        List<ItemsItem> items = response != null ? response.getItems() : null;
        Intrinsics.checkNotNull(items);
        // With no items the list stays empty, but the event type is still created, or the
        // country's old events are still deleted.
        if (!((Collection) items).isEmpty()) {
            for (int i = 0, size = response.getItems().size(); i < size; i++) {
                Start start = response.getItems().get(i).getStart();
                // Only the start's date field is read, so an item whose start has no date fails
                // the check below.
                String startDate = (start != null ? start.getDate() : null);
                Intrinsics.checkNotNull(startDate);
                long startTimestamp = parseDateToEpochSeconds(startDate);

                End end = response.getItems().get(i).getEnd();
                String endDate = (end != null ? end.getDate() : null);
                Intrinsics.checkNotNull(endDate);
                long endTimestamp = parseDateToEpochSeconds(endDate) - 1000L;

                String summary = response.getItems().get(i).getSummary();
                Intrinsics.checkNotNull(summary);

                String description = response.getItems().get(i).getDescription();
                Intrinsics.checkNotNull(description);

                String googleEventId = response.getItems().get(i).getId();
                Intrinsics.checkNotNull(googleEventId);

                // An eventColor of 0 means the app's first task color resource is used for the
                // events. The event type created below still receives the raw value.
                int color = eventColor == 0 ? ContextCompat.getColor(context, R.color.task_color_1) : eventColor;
                String timeZone = response.getTimeZone();
                Intrinsics.checkNotNull(timeZone);

                eventList.add(new Event(
                        null,
                        startTimestamp,
                        endTimestamp,
                        summary,
                        null,
                        description,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        googleEventId,
                        timeZone,
                        1,
                        0L,
                        0L,
                        0L,
                        "google-calendar",
                        0,
                        color,
                        0,
                        countryCode,
                        91357136,
                        null
                ));
            }
        }

        DataSource dataSource = SyncHelper.getDataSource(context);
        // The country code identifies the holiday event type, so a missing type means this country
        // has never been imported.
        if (!dataSource.eventTypesDao.isEventHolidayTypeExists(countryCode)) {
            ResultUtils.log("New Event Type =======> " + response.getSummary());
            DataSource dataSource2 = SyncHelper.getDataSource(context);
            String summary = response.getSummary();
            Intrinsics.checkNotNull(summary);
            // The returned row id becomes the event type of every event inserted in this branch.
            long eventTypeId = dataSource2.insertEventType(new EventType(null, summary, eventColor, 0, countryCode, "Google Calendar", 3, 8, null));
            ResultUtils.log("New Event Type ID =======> " + eventTypeId);
            int i = 0, size = eventList.size();
            while (i < size) {
                Event event = eventList.get(i++);
                Intrinsics.checkNotNullExpressionValue(event, "get(...)");
                Event event2 = event;
                event2.setEventType(eventTypeId);
                DataSource.insertEvent(SyncHelper.getDataSource(context), event2, !event2.isTask(), false, null, 24);
            }
        } else {
            ResultUtils.log("------------------Event type is already exists!------------------");

            // Clears this country's holiday events before reinserting, so repeated imports do not
            // accumulate copies.
            SyncHelper.getDatabase(context).deleteHolidayEvents(countryCode);
            String summary = response.getSummary();
            Intrinsics.checkNotNull(summary);
            ResultUtils.log("------------------All the " + summary + " events deleted!------------------");

            Long eventTypeId = SyncHelper.getDataSource(context).eventTypesDao.getEventTypeIdWithDisplayName(countryCode);
            // When no type id is found for the country code, events are stored with type -1.
            eventTypeId = eventTypeId != null ? eventTypeId : -1L;

            int i = 0, size = eventList.size();
            while (i < size) {
                Event event = eventList.get(i++);
                Intrinsics.checkNotNullExpressionValue(event, "get(...)");
                Event event2 = event;
                event2.setEventType(eventTypeId.longValue());
                DataSource.insertEvent(SyncHelper.getDataSource(context), event2, !event2.isTask(), false, null, 24);
            }
        }
    }
}
