/*
 * Handles drag-and-drop onto a calendar page for two fragment types selected by mode: 0 for a
 * daily page and anything else for a weekly page. A drag is accepted only when its clip describes
 * plain text. On drop, the text is split on ";" into three long values, and the drop height
 * divided by the fragment's hourHeight gives an hour row. These go, with the column index, into a
 * DropTask run through UiThreadHelper.runInBackground, so no work happens on the drag callback
 * itself. Malformed drop text makes the drop return false instead of throwing.
 */
package com.raldazo.schedulecalendar;

import android.view.DragEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.raldazo.schedulecalendar.ui.fragments.DailyPageFragment;
import com.raldazo.schedulecalendar.ui.fragments.WeekPageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class PageDragListener implements View.OnDragListener {
    /**
     * Must match the fragment's actual class, or the cast in onDrag fails.
     */
    public final int mode;
    public final Fragment fragment;
    /**
     * Passed unchanged to DropTask as the column.
     */
    public final int columnIndex;

    public PageDragListener(Fragment fragment, int col, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.columnIndex = col;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        int mode = this.mode;
        int col = columnIndex;
        switch (mode) {
            case 0: {
                DailyPageFragment fragment = (DailyPageFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int action = dragEvent.getAction();
                // On drag start, returning false for non-text drags stops further events for that
                // drag.
                if (action == 1) {
                    return dragEvent.getClipDescription().hasMimeType("text/plain");
                }
                // Drop: the only action that does work.
                if (action == 3) {
                    try {
                        // "12;1700;1800" becomes [12, 1700, 1800]; fewer than three parts or a
                        // non-numeric part throws and reaches the catch.
                        Iterable split = (Iterable) kotlin.text.StringsKt.split(dragEvent.getClipData().getItemAt(0).getText().toString(), new String[]{";"}, false, 0);
                        ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(split, 10));
                        Iterator it = split.iterator();
                        while (it.hasNext()) {
                            list.add(Long.valueOf(Long.parseLong((String) it.next())));
                        }
                        long longValue = ((Number) list.get(0)).longValue();
                        long longValue2 = ((Number) list.get(1)).longValue();
                        long longValue3 = ((Number) list.get(2)).longValue();
                        // Truncating division gives the row: Y 250 with hourHeight 100 yields 2.
                        int y = (int) (dragEvent.getY() / fragment.hourHeight);
                        // The last argument equals this listener's mode.
                        UiThreadHelper.runInBackground(new DropTask(fragment, longValue, col, y, longValue2, longValue3, 0));
                        return true;
                    } catch (Exception ignored) {
                        return false;
                    }
                }
                // Location, ended, entered and exited are acknowledged; any other action returns
                // false.
                return action == 2 || action == 4 || action == 5 || action == 6;
            }
            // Mirrors case 0 with WeekPageFragment and DropTask mode 1; change both branches
            // together.
            default: {
                WeekPageFragment fragment2 = (WeekPageFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                int action = dragEvent.getAction();
                if (action == 1) {
                    return dragEvent.getClipDescription().hasMimeType("text/plain");
                }
                if (action == 3) {
                    try {
                        Iterable split2 = (Iterable) kotlin.text.StringsKt.split(dragEvent.getClipData().getItemAt(0).getText().toString(), new String[]{";"}, false, 0);
                        ArrayList list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(split2, 10));
                        Iterator it2 = split2.iterator();
                        while (it2.hasNext()) {
                            list2.add(Long.valueOf(Long.parseLong((String) it2.next())));
                        }
                        long longValue4 = ((Number) list2.get(0)).longValue();
                        long longValue5 = ((Number) list2.get(1)).longValue();
                        long longValue6 = ((Number) list2.get(2)).longValue();
                        int y2 = (int) (dragEvent.getY() / fragment2.hourHeight);
                        UiThreadHelper.runInBackground(new DropTask(fragment2, longValue4, col, y2, longValue5, longValue6, 1));
                        return true;
                    } catch (Exception ignored) {
                        return false;
                    }
                }
                return action == 2 || action == 4 || action == 5 || action == 6;
            }
        }
    }
}
