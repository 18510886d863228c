package com.raldazo.schedulecalendar

import com.raldazo.schedulecalendar.models.ListItem
import com.raldazo.schedulecalendar.ui.activity.EventListActivity
import com.simplemobiletools.commons.views.MyLinearLayoutManager
import com.simplemobiletools.commons.views.MyRecyclerView

/**
 * Holds a target and a type code. Type 13: the event list's paging, which loads nine more days
 * (the range is in seconds) before the start or after the end when the list reaches that end.
 */
class ContextHolder(val target: Any?, val type: Int) : MyRecyclerView.EndlessScrollListener {
    override fun shiftWindowBack() {
        val that = target as EventListActivity
        val last = (that.binding.recyclerView.layoutManager as MyLinearLayoutManager).findLastVisibleItemPosition()
        // The row kept in view once the earlier chunk is in.
        if (last != -1) that.selectedItem = (that.binding.recyclerView.adapter as EventListAdapter).items[last] as ListItem
        // NINE_DAYS is 777,600 seconds. Example: a start of 1,000,000 moves to 222,400, and
        // 222,400 to 999,999 is loaded, ending just before the old start.
        that.startMillis -= NINE_DAYS
        SyncHelper.getDataSource(that).getEvents(that.startMillis, that.startMillis + NINE_DAYS - 1, callback = ResultObserver(that, 3))
    }

    override fun shiftWindowForward() {
        val that = target as EventListActivity
        that.endMillis += NINE_DAYS
        // The new chunk starts one second after the old end, so no second is loaded twice.
        SyncHelper.getDataSource(that).getEvents(that.endMillis - NINE_DAYS + 1, that.endMillis, callback = ResultObserver(that, 2))
    }

    private companion object {
        const val NINE_DAYS = 9 * 24 * 60 * 60L
    }
}
