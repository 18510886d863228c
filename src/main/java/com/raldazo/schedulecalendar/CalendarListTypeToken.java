package com.raldazo.schedulecalendar;

import com.google.gson.reflect.TypeToken;
import com.raldazo.schedulecalendar.models.CalendarDropDown;

import java.util.ArrayList;

/** The type of the drawer's account list stored as JSON under "calendar_account". */
public final class CalendarListTypeToken extends TypeToken<ArrayList<CalendarDropDown>> {
}
