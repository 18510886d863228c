/*
 * Handles a click on the event list screen in one of two ways, chosen by iconType. Value 0 hides
 * the keyboard and opens a new task or a new event dated today, depending on activity.isTask. Any
 * other value rebuilds the list items and scrolls to the first day section not marked as past.
 */
package com.raldazo.schedulecalendar

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldazo.schedulecalendar.models.ListSectionDay
import com.raldazo.schedulecalendar.ui.activity.EventListActivity

class EventListTodayClickListener(
    val activity: EventListActivity,
    val iconType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (iconType) {
            0 -> {
                // add a new task or event for today
                ViewTintHelper.hideKeyboard(activity)
                if (activity.isTask) {
                    SyncHelper.launchNewTask(activity, DateUtils.todayCode(), false)
                } else {
                    SyncHelper.launchNewEvent(activity, DateUtils.todayCode(), false)
                }
            }
            else -> {
                // scroll to the first day section that is not in the past
                val items = SyncHelper.getListItems(
                    activity,
                    activity.items,
                    2
                )
                // -1 means no upcoming day section was found; for example, if every section is
                // past, the list does not move.
                var todayIndex = -1
                for ((i, listItem) in items.withIndex()) {
                    if (listItem is ListSectionDay) {
                        val section = listItem
                        if (!section.isPastSection) {
                            todayIndex = i
                            break
                        }
                    }
                }
                // The index found in this freshly built list is used directly as the recycler
                // position, so it only lands right if the recycler shows the same items in the
                // same order.
                if (todayIndex != -1) {
                    val layoutManager =
                        activity.binding.recyclerView.layoutManager as LinearLayoutManager
                    // Offset 0 puts that section at the top edge; the ActivityBindingInitializer
                    // is then handed to runWhenLaidOut for the recycler view.
                    layoutManager.scrollToPositionWithOffset(todayIndex, 0)
                    ViewVisibility.runWhenLaidOut(
                        activity.binding.recyclerView,
                        ActivityBindingInitializer(activity, 0)
                    )
                }
            }
        }
    }
}
