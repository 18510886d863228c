/*
 * Implements many orderings in one Comparator, with the mode fixed at construction choosing how
 * compare casts and ranks its two arguments. Each mode expects one argument type: int arrays,
 * Reminders, ObjectPairs, Events, Views, Countries, Attendees, Messages, or the three nested
 * holder classes. Passing any other type throws ClassCastException. Most modes compare a single
 * key in ascending order; mode 6 orders by descending elevation, mode 4 moves all-day events one
 * second before their day's start, and mode 11 ranks by several keys in turn.
 */
package com.raldazo.schedulecalendar;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.models.Attendee;
import com.raldazo.schedulecalendar.models.Country;
import com.raldazo.schedulecalendar.models.Event;
import com.raldazo.schedulecalendar.models.Reminder;

import java.util.Comparator;

import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;
import androidx.core.view.ViewCompat;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // 1 stands for "left after right" in cases 6 and 11, which only override it when another
        // result applies.
        int i = 1;
        switch (this.mode) {
            case 0: {
                int[] leftArray = (int[]) left;
                int[] rightArray = (int[]) right;
                // Orders arrays by their first element only; the other elements never affect the
                // result.
                return leftArray[0] - rightArray[0];
            }
            case 1:
                return ComparisonsKt.compareValues(((Reminder) left).getMinutes(), ((Reminder) right).getMinutes());
            case 2: {
                // A second value that is null or does not parse as an int is treated as
                // Integer.MAX_VALUE, so it sorts after every number: "3" against "abc" compares 3
                // with MAX_VALUE and returns a negative result.
                Integer orNull = IntParser.parseOrNull((String) ((ObjectPair) left).second);
                int intValue = orNull != null ? orNull.intValue() : Integer.MAX_VALUE;
                Integer otherOrNull = IntParser.parseOrNull((String) ((ObjectPair) right).second);
                return ComparisonsKt.compareValues(intValue, otherOrNull != null ? otherOrNull.intValue() : Integer.MAX_VALUE);
            }
            case 3:
                return ComparisonsKt.compareValues(((Reminder) left).getMinutes(), ((Reminder) right).getMinutes());
            case 4: {
                // All-day events sort one second before the start of their day.
                Event event = (Event) left;
                Long leftStart;
                if (event.getIsAllDay()) {
                    // Starting from -1 and adding the day's start in seconds gives one second
                    // before midnight: a day starting at 86400 seconds yields 86399. A failed
                    // parse instead uses the raw start with no offset.
                    long startSeconds = -1;
                    try {
                        // Formats the start timestamp, reparses it as a YYYYMMdd local date in the
                        // device's default zone, and takes the start of that day, which drops the
                        // time of day.
                        BaseDateTime dateTimeAtStartOfDay = DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.getDefault()).parseLocalDate(DateUtils.formatDate(event.getStartTS())).toDateTimeAtStartOfDay();
                        Intrinsics.checkNotNullExpressionValue(dateTimeAtStartOfDay, "toDateTimeAtStartOfDay(...)");
                        startSeconds += dateTimeAtStartOfDay.getMillis() / 1000;
                    } catch (Exception e) {
                        startSeconds = event.getStartTS();
                    }
                    leftStart = Long.valueOf(startSeconds);
                } else {
                    leftStart = Long.valueOf(event.getStartTS());
                }
                Event otherEvent = (Event) right;
                Long rightStart;
                if (otherEvent.getIsAllDay()) {
                    long startSeconds = -1;
                    try {
                        BaseDateTime dateTimeAtStartOfDay = DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.getDefault()).parseLocalDate(DateUtils.formatDate(otherEvent.getStartTS())).toDateTimeAtStartOfDay();
                        Intrinsics.checkNotNullExpressionValue(dateTimeAtStartOfDay, "toDateTimeAtStartOfDay(...)");
                        startSeconds += dateTimeAtStartOfDay.getMillis() / 1000;
                    } catch (Exception e) {
                        startSeconds = otherEvent.getStartTS();
                    }
                    rightStart = Long.valueOf(startSeconds);
                } else {
                    rightStart = Long.valueOf(otherEvent.getStartTS());
                }
                return ComparisonsKt.compareValues(leftStart, rightStart);
            }
            // Both branches read the plain start timestamp, so all-day and timed events compare
            // purely by start with no adjustment.
            case 5: {
                Event event = (Event) left;
                Long leftStart;
                if (event.getIsAllDay()) {
                    try {
                        leftStart = Long.valueOf(event.getStartTS());
                    } catch (Exception e) {
                        leftStart = Long.valueOf(event.getStartTS());
                    }
                } else {
                    leftStart = Long.valueOf(event.getStartTS());
                }
                Event otherEvent = (Event) right;
                Long rightStart;
                if (otherEvent.getIsAllDay()) {
                    try {
                        rightStart = Long.valueOf(otherEvent.getStartTS());
                    } catch (Exception e) {
                        rightStart = Long.valueOf(otherEvent.getStartTS());
                    }
                } else {
                    rightStart = Long.valueOf(otherEvent.getStartTS());
                }
                return ComparisonsKt.compareValues(leftStart, rightStart);
            }
            case 6: {
                View leftView = (View) left;
                View rightView = (View) right;
                // Higher elevation sorts first: 8f against 2f returns -1, and equal elevations
                // return 0.
                float leftElevation = ViewCompat.getElevation(leftView);
                float rightElevation = ViewCompat.getElevation(rightView);
                if (leftElevation > rightElevation) {
                    i = -1;
                } else if (!(leftElevation < rightElevation)) {
                    i = 0;
                }
                return i;
            }
            case 7:
                return ComparisonsKt.compareValues(((Country) left).getCountryName(), ((Country) right).getCountryName());
            case 8:
                return ComparisonsKt.compareValues(((Event) left).getStartTS(), ((Event) right).getStartTS());
            case 9:
                return ComparisonsKt.compareValues(((Reminder) left).getMinutes(), ((Reminder) right).getMinutes());
            case 10:
                // Boolean order puts false before true, so attendees whose isMe is true sort last.
                return ComparisonsKt.compareValues(((Attendee) left).isMe(), ((Attendee) right).isMe());
            case 11: {
                ScrollState first = (ScrollState) left;
                ScrollState second = (ScrollState) right;
                // An entry with a RecyclerView sorts before one without.
                if ((first.recyclerView == null) != (second.recyclerView == null)) {
                    return first.recyclerView == null ? i : -1;
                }
                // When both or neither have a view, header entries come first.
                boolean pinned = first.isHeader;
                if (pinned != second.isHeader) {
                    return pinned ? -1 : i;
                }
                // The operands are reversed here, so the larger position sorts first; equal
                // positions fall back to the smaller offset first, e.g. offsets 3 and 7 return -4.
                int positionDiff = second.position - first.position;
                return positionDiff == 0 ? first.offset - second.offset : positionDiff;
            }
            case 12: {
                SortKey first = (SortKey) left;
                SortKey second = (SortKey) right;
                // Lower priority sorts first, by plain subtraction.
                return first.priority - second.priority;
            }
            case 13:
                // Earlier scheduled time sorts first.
                return ComparisonsKt.compareValues(((Message) left).getWhen(), ((Message) right).getWhen());
            case 14:
                return ComparisonsKt.compareValues(((Reminder) left).getMinutes(), ((Reminder) right).getMinutes());
            case 15: {
                View leftView = (View) left;
                View rightView = (View) right;
                // Views higher on screen, with the smaller top coordinate, sort first.
                return leftView.getTop() - rightView.getTop();
            }
            case 16: {
                SortPosition first = (SortPosition) left;
                SortPosition second = (SortPosition) right;
                return first.index - second.index;
            }
            default:
                // Used for mode 8 and every unlisted mode; orders events by raw start timestamp.
                return ComparisonsKt.compareValues(((Event) left).getStartTS(), ((Event) right).getStartTS());
        }
    }

    /** A prefetch entry as case 11 orders it (RecyclerView's GapWorker.Task is not public). */
    public static final class ScrollState {
        /**
         * Only tested for null in case 11, which places entries whose view is null last.
         */
        public RecyclerView recyclerView;
        public boolean isHeader;
        /**
         * Compared in descending order in case 11.
         */
        public int position;
        /**
         * Used only to break ties between equal positions, in ascending order.
         */
        public int offset;
    }

    /** An entry that case 12 orders by priority, lowest first. */
    public static final class SortKey {
        public int priority;
    }

    /** An entry that case 16 orders by index. */
    public static final class SortPosition {
        public int index;
    }
}
