package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.models.EventResponse;

import retrofit2.Call;
import retrofit2.Response;

public interface HolidayApi {
    /**
     * The country code becomes part of the calendar id; %23 and %40 are URL-encoded '#' and '@'.
     */
    @Endpoint("v3/calendars/en.{country}%23holiday%40group.v.calendar.google.com/events")
    Call<EventResponse> fetchHolidays(
            @PathParam("country") String country,
            @QueryParam("key") String apiKey,
            @QueryParam("timeMin") String timeMin,
            @QueryParam("timeMax") String timeMax
    );

    /**
     * The same request, reporting its response through the continuation instead of returning a
     * Call.
     */
    @Endpoint("v3/calendars/en.{country}%23holiday%40group.v.calendar.google.com/events")
    Object fetchHolidaysSuspend(@PathParam("country") String country, @QueryParam("key") String apiKey, @QueryParam("timeMin") String timeMin, @QueryParam("timeMax") String timeMax, Continuation<? super Response<EventResponse>> continuation);
}
