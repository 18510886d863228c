/*
 * Retrofit interface that fetches one country's holiday calendar events within a time window as an
 * EventResponse.
 */
package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.models.EventResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HolidayApi {
    /**
     * Returns a Call that runs only when the caller executes or enqueues it. country fills the
     * percent-encoded calendar id in the path, and the other three arguments become query
     * parameters.
     */
    @GET("v3/calendars/en.{country}%23holiday%40group.v.calendar.google.com/events")
    Call<EventResponse> fetchHolidays(
            @Path("country") String country,
            @Query("key") String apiKey,
            @Query("timeMin") String timeMin,
            @Query("timeMax") String timeMax
    );

    /**
     * The same request as a Kotlin suspend function seen from Java: the trailing Continuation
     * receives the Response, and the Object return follows the coroutine calling convention.
     */
    @GET("v3/calendars/en.{country}%23holiday%40group.v.calendar.google.com/events")
    Object fetchHolidaysSuspend(@Path("country") String country, @Query("key") String apiKey, @Query("timeMin") String timeMin, @Query("timeMax") String timeMax, Continuation<? super Response<EventResponse>> continuation);
}
