package com.raldazo.schedulecalendar;

import java.util.ArrayList;

/** A mutable holder that lambdas share with the code that creates them. */
public final class DateHolder {
    public Object value;
    public ArrayList entries;
    /**
     * dates starts empty; value and entries are null until set.
     */
    public ArrayList<String> dates = new ArrayList<>();
}
