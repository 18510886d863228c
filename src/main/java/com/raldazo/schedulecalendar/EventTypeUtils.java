package com.raldazo.schedulecalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

/** List helpers of the main screen (its fragment stack and its calendar lists). */
public final class EventTypeUtils {
    private EventTypeUtils() {
    }

    /** The last element; throws NoSuchElementException for an empty list. */
    public static Object last(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }



    /** The last element, or null for an empty list. */
    public static Object lastOrNull(List<?> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** A new list of the elements in the comparator's order. */
    public static List filterByColumns(Iterable<?> items, Comparator comparator) {
        ArrayList sorted = new ArrayList<>();
        for (Object item : items) {
            sorted.add(item);
        }
        // List.sort is stable, so equal elements keep their iteration order. A null comparator
        // sorts by natural order.
        sorted.sort(comparator);
        return sorted;
    }

    /** Drops repeated elements, keeping the first of each in place. */
    public static void distinctInPlace(List<?> list) {
        // The set is a full copy, so clearing the list afterwards loses nothing. Example: [a, b,
        // a, c] becomes [a, b, c]. The list must be mutable.
        ArrayList<Object> distinct = new ArrayList<>(new LinkedHashSet<>(list));
        ((List<Object>) list).clear();
        ((List<Object>) list).addAll(distinct);
    }

    /** The ids, each once, in their order; a list, as MainActivity reads the selected calendar ids. */
    public static ArrayList asIdSet(Collection<?> ids) {
        // Example: ids [3, 1, 3] give [3, 1].
        return new ArrayList<>(new LinkedHashSet<>(ids));
    }

    public static ArrayList toMutableList(Collection<?> items) {
        return new ArrayList<>(items);
    }

    // The keys of a map as an array (ChangeFlowBlock 5 checks the available colours).
    public static Object[] keysToArray(Collection<?> keys) {
        return keys.toArray();
    }

    // ScheduleListAdapter's row keys
    /** The element at the index, or null past either end. */
    public static Object getOrNull(int index, java.util.List<?> list) {
        // Example: index -1 or size gives null. A stored null also gives null, so the two can't be
        // told apart.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
