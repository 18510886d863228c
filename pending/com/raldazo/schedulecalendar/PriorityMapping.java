package com.raldazo.schedulecalendar;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
    public static final SparseArray valuesByPriority;
    public static final HashMap priorityValues;

    static {
        HashMap hashMap;
        SparseArray sparseArray;
        sparseArray = new SparseArray();

        // Fixed codes: DEFAULT is 0, VERY_LOW is 1, HIGHEST is 2.
        priorityValues = hashMap = new HashMap();
        hashMap.put(EventPriority.DEFAULT, 0);
        priorityValues.put(EventPriority.VERY_LOW, 1);
        priorityValues.put(EventPriority.HIGHEST, 2);
        Iterator it = priorityValues.keySet().iterator();
        while (it.hasNext()) {
            EventPriority priority = (EventPriority) it.next();
            // Builds the reverse lookup from the same map, so the two directions stay consistent;
            // codes must be unique.
            sparseArray.append(((Integer) priorityValues.get(priority)).intValue(), priority);
        }

        valuesByPriority = sparseArray;
    }

    public static int toValue(EventPriority priority) {
        Integer value = (Integer) priorityValues.get(priority);
        // Any priority not in the map throws, including null.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    public static EventPriority fromValue(int i) {
        EventPriority priority = (EventPriority) valuesByPriority.get(i);
        // An unmapped code such as 5 throws instead of returning null.
        if (priority == null) {
            throw new IllegalArgumentException(StringBuilderAppender.concat(i, "Unknown Priority for value "));
        }

        return priority;
    }
}
