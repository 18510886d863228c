package com.raldazo.schedulecalendar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldazo.schedulecalendar.models.ListEvent
import com.raldazo.schedulecalendar.models.ListSectionMonth
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniListActivity
import com.raldazo.schedulecalendar.ui.activity.EventListActivity

/**
 * Scrolling of the list screens. Mode 0 (birthday list) and 1 (event list) keep the header on the
 * first visible row's month or date, as ReceivedEventsRunnable sets it; any other mode (search)
 * hides the keyboard once the user drags the results.
 */
class EventListScrollListener(private val activity: BaseActivity, private val mode: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In search mode the keyboard is hidden once, when a drag starts, not on every scroll
        // step.
        if (mode != 0 && mode != 1 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ViewTintHelper.hideKeyboard(activity)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mode != 0 && mode != 1) return
        // Nothing happens until an EventListAdapter is attached.
        val adapter = recyclerView.adapter as? EventListAdapter ?: return
        val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // -1 means no row is visible. The size check guards a position past the current rows.
        if (first == -1 || first >= adapter.listItems.size) return
        val item = adapter.listItems[first]
        if (item is ListEvent) {
            // Event rows hand the header update to MultiTaskRunnable: mode 0 passes 0 and mode 1
            // passes 5. Month rows set it directly below.
            activity.runOnUiThread(MultiTaskRunnable(adapter.listItems, item, activity, if (mode == 0) 0 else 5))
        } else if (item is ListSectionMonth) {
            // The activity must match the mode, or the cast throws ClassCastException.
            val binding = if (mode == 0) (activity as BirthdayAnniListActivity).binding else (activity as EventListActivity).binding
            binding.headerText.text = item.title
        }
    }
}
