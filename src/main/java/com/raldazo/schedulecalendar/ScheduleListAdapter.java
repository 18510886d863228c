/*
 * Feeds a RecyclerView from a mixed list of ListItem entries: events, day section headers and
 * other rows. The item's class picks the view type, the view type picks the inflated layout, and
 * every row is bound through EventViewHolder with an EventListItemBinder. Only events take part in
 * selection, and each one's key is its hash code, which getItemKey hands out and getItemIndex maps
 * back to a position. getTotalCount likewise counts events only.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListItem;
import com.raldazo.schedulecalendar.models.ListSectionDay;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleListAdapter extends SelectionAdapterBase {
    public final ArrayList items;
    public final boolean canSelectEvents;

    public ScheduleListAdapter(BaseActivity activity, ArrayList items, MyRecyclerView recyclerView) {
        super(activity, recyclerView, LambdaHolder.CONSUME_ARG);
        this.items = items;

        Context context = activity;

        // Fixed to true, so every event row is offered as selectable in onBindViewHolder.
        this.canSelectEvents = true;

        String string = resources.getString(R.string.all_day);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

        // The settings below are read, but their values are not kept.
        SyncHelper.getConfig(context).prefs.getBoolean("display_description", true);

        SyncHelper.getConfig(context).getReplaceDescription();

        SyncHelper.getConfig(context).getDimPastEvents();

        SyncHelper.getConfig(context).getDimCompletedTasks();

        ScheduleUtils.currentTimeSeconds();

        SyncHelper.getConfig(context).getUse24HourFormat();

        items.hashCode();

        context.getResources().getDimension(R.dimen.medium_margin);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // View type 0 is an event, 1 a day section header, and 2 anything else, and
        // onCreateViewHolder relies on these numbers.
        return items.get(i) instanceof ListEvent?0: items.get(i) instanceof ListSectionDay?1: 2;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
        Object item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        ListItem listItem = (ListItem) item;
        // Selection is offered only for events, and only while canSelectEvents holds; the binder
        // receives the item, this adapter and the position.
        eventViewHolder.bind(listItem, canSelectEvents && (listItem instanceof ListEvent), new EventListItemBinder(listItem, this, position));
        // Tagging the root view with its holder lets code that has only the view get back to the
        // holder.
        eventViewHolder.itemView.setTag(eventViewHolder);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // Type 1 inflates the day section layout and type 2 the month section layout; any other
        // type, including 0 for events, falls through to holiday_list_item.
        View root = (i != 1
                ? i != 2
                ? HolidayItemBinding.bind(layoutInflater.inflate(R.layout.holiday_list_item, viewGroup, false))
                : DayViewHolder.createMonthViewHolder(layoutInflater.inflate(R.layout.event_list_section_month, viewGroup, false))
                : DayViewHolder.createDayViewHolder(layoutInflater.inflate(R.layout.event_list_section_day, viewGroup, false))).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new EventViewHolder(this, root);
    }

    @Override
    public void bindView(int i) {
    }


    @Override
    public int getActionMenuId() {
        // No action menu resource is given, and prepareMenu likewise does nothing.
        return 0;
    }


    @Override
    public boolean isSelectable(int i) {
        // Headers and other non-event rows can never be selected.
        return (items.get(i) instanceof ListEvent);
    }

    // Returns the position of the event whose hash code equals the key, or -1.
    @Override
    public int getItemIndex(int key) {
        // Scans from the start and stops at the first event whose hash matches, so equal hashes
        // resolve to the lowest position; non-events still advance the index, so in [header, event
        // A, header, event B] the key of B returns 3.
        Iterator it = items.iterator();
        int result;
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                result = -1;
                break;
            }
            ListItem listItem = (ListItem) it.next();
            ListEvent listEvent = listItem instanceof ListEvent ? (ListEvent) listItem : null;
            if (listEvent != null && listEvent.hashCode() == key) {
                result = index;
                break;
            }
            index++;
        }
        return result;
    }

    @Override
    public Integer getItemKey(int position) {
        // Any item that is not a ListEvent, null included, yields a null key, so such rows carry
        // no selection key.
        Object item = EventTypeUtils.getOrNull(position, items);
        ListEvent listEvent = item instanceof ListEvent ? (ListEvent) item : null;
        if (listEvent != null) {
            return Integer.valueOf(listEvent.hashCode());
        }
        return null;
    }

    @Override
    public void prepareMenu(Menu menu) {
    }


    @Override
    public int getTotalCount() {
        // Counts events only by copying them into a temporary list; for example two headers and
        // three events give 3.
        ArrayList arrayList = new ArrayList();
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((ListItem) next) instanceof ListEvent) {
                arrayList.add(next);
            }
        }
        return arrayList.size();
    }

}
