/*
 * Pushes a prepared item list into a MonthDayPageFragment's views. Strategy 0 gives the items to
 * the month view together with a MonthDayPageCallback. Any other strategy shows either the
 * recycler or the empty text depending on whether the list is empty. It then creates an
 * EventListAdapter on the first run, or passes the items to the existing adapter's updateItems on
 * later runs.
 */
package com.raldazo.schedulecalendar

import com.raldazo.schedulecalendar.BaseActivity
import com.raldazo.schedulecalendar.ui.fragments.MonthDayPageFragment
import com.raldazo.schedulecalendar.views.MonthViewWrapper
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView

class EventListUpdater(
    val fragment: MonthDayPageFragment,
    val items: ArrayList<Any>,
    val strategy: Int
) : Runnable {

    override fun run() {
        when (strategy) {
            0 -> {
                val binding = fragment.binding
                (binding.monthView as MonthViewWrapper).setEvents(items, false, MonthDayPageCallback(fragment, 1))
            }
            else -> {
                // Stops when the fragment has no activity, since the adapter needs it as
                // BaseActivity and requireContext would throw.
                if (fragment.activity == null) {
                    return
                }

                val binding = fragment.binding
                // Exactly one of the two views is visible: with zero items only the empty text
                // shows, otherwise only the list.
                ViewVisibility.setVisible(binding.recyclerView as MyRecyclerView, items.isNotEmpty())
                ViewVisibility.setVisible(binding.emptyView as MyTextView, items.isEmpty())
                val recyclerViewAdapter = (binding.recyclerView as MyRecyclerView).adapter
                // A null adapter means this is the first run, so the adapter is built once here;
                // later runs cast to EventListAdapter, so any other adapter set on this recycler
                // would make that cast fail.
                if (recyclerViewAdapter == null) {
                    val eventListAdapter = EventListAdapter(
                        fragment.activity as BaseActivity,
                        items,
                        binding.recyclerView as MyRecyclerView,
                        MonthDayPageCallback(fragment, 2)
                    )
                    (binding.recyclerView as MyRecyclerView).adapter = eventListAdapter
                    // The layout animation is scheduled only on tablets, and only when the adapter
                    // is first attached, not on later updates.
                    if (ToastUtils.isTablet(fragment.requireContext())) {
                        (binding.recyclerView as MyRecyclerView).scheduleLayoutAnimation()
                    }
                } else {
                    (recyclerViewAdapter as EventListAdapter).updateItems(items)
                }
            }
        }
    }
}
