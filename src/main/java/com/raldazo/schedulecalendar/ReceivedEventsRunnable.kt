/*
 * Pushes a freshly loaded item list into one of three list screens chosen by mode: 0 casts target
 * to BirthdayAnniListActivity, 1 casts it to EventListActivity and any other value casts it to
 * SearchActivity, so a mode that does not fit target throws ClassCastException. Each branch hides
 * the loading view. It then either attaches a new EventListAdapter with its scroll and
 * endless-scroll listeners, or hands items to the existing adapter and scrolls as updateStatus
 * asks. Last, the empty view and the list swap visibility based on the activity's own items. It
 * touches views, so it must run on the main thread.
 */
package com.raldazo.schedulecalendar

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raldazo.schedulecalendar.models.ListEvent
import com.raldazo.schedulecalendar.models.ListItem
import com.raldazo.schedulecalendar.models.ListSectionDay
import com.raldazo.schedulecalendar.models.ListSectionMonth
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniListActivity
import com.raldazo.schedulecalendar.ui.activity.EventListActivity
import com.raldazo.schedulecalendar.ui.activity.SearchActivity
import com.simplemobiletools.commons.views.MyLinearLayoutManager
import androidx.core.content.ContextCompat

/**
 * updateStatus picks the scroll after an in-place update: 1 jumps to the activity's selectedItem,
 * 2 smooth-scrolls down by endless_scroll_move_height, and in the search branch any other value
 * jumps to the first day section that is not past.
 */
class ReceivedEventsRunnable(
    private val target: BaseActivity,
    private val forceRecreation: Boolean,
    private val updateStatus: Int,
    private val items: ArrayList<ListItem>,
    private val mode: Int
) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as BirthdayAnniListActivity
                val currAdapter: RecyclerView.Adapter<*>? = activity.binding.recyclerView.adapter
                Log.e("receivedEventsTag", "receivedEvents currAdapter " + (currAdapter == null) + " forceRecreation " + forceRecreation + " updateStatus " + updateStatus)
                ViewVisibility.beGone(activity.binding.loadingView)
                // A new adapter is built when none is attached yet or forceRecreation is set;
                // otherwise the attached adapter is cast to EventListAdapter and receives the
                // items.
                if (currAdapter == null || forceRecreation) {
                    activity.binding.recyclerView.addOnScrollListener(EventListScrollListener(activity, 0))
                    val eventListAdapter =
                        EventListAdapter(
                            activity,
                            items,
                            recyclerView = activity.binding.recyclerView,
                            itemClickListener = EventsCallback(activity, 4)
                        )
                    activity.binding.recyclerView.adapter = eventListAdapter
                    // The layout animation is only scheduled when AppUtils.shouldAnimate allows it
                    // for this activity.
                    if (AppUtils.shouldAnimate(activity)) activity.binding.recyclerView.scheduleLayoutAnimation()
                    // The endless-scroll listener is set together with a new adapter, so a reused
                    // adapter keeps the one set earlier.
                    activity.binding.recyclerView.setEndlessScrollListener(ContentInfoHolder(activity, 5))
                } else {
                    (currAdapter as EventListAdapter).updateItems(items)
                    // With an empty list the adapter is still updated, but no scrolling or header
                    // refresh is tried.
                    if (items.isNotEmpty()) {
                        when (updateStatus) {
                            1 -> {
                                // Matching uses ==, so equals decides. For items [month section,
                                // day section, event A] with selectedItem equal to event A, the
                                // index is 2 and the list jumps there, while -1 leaves the
                                // position alone.
                                val itemPosition = items.indexOfFirst {
                                    it == activity.selectedItem
                                }
                                if (itemPosition != -1) activity.binding.recyclerView.scrollToPosition(itemPosition)
                            }

                            2 -> {
                                // The dimension is in pixels and toInt truncates, so 48.7 becomes
                                // 48; a null interpolator keeps RecyclerView's default.
                                activity.binding.recyclerView.smoothScrollBy(
                                    0,
                                    activity.resources.getDimension(R.dimen.endless_scroll_move_height)
                                        .toInt(),
                                    null
                                )
                            }
                        }
                        // Update the header from the first visible row
                        val listAdapter = activity.binding.recyclerView.adapter as EventListAdapter
                        // The cast requires the RecyclerView to use MyLinearLayoutManager; any
                        // other layout manager throws ClassCastException.
                        val layoutManager = activity.binding.recyclerView.layoutManager as MyLinearLayoutManager
                        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when
                        // no row is laid out, which skips the header update.
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        if (firstVisiblePosition != -1) {
                            // The row is looked up in the adapter's listItems, not in items, at
                            // the layout's current first visible position.
                            val matchingItem = listAdapter.listItems[firstVisiblePosition]
                            if (matchingItem is ListEvent) {
                                // Event rows hand the header update to MultiTaskRunnable;
                                // runOnUiThread runs it at once when already on the main thread
                                // and posts it otherwise.
                                activity.runOnUiThread(
                                    MultiTaskRunnable(
                                        items,
                                        matchingItem,
                                        activity,
                                        0
                                    )
                                )
                            } else if (matchingItem is ListSectionMonth) {
                                // Month section rows supply the header text themselves; any other
                                // row type leaves the header as it was.
                                activity.binding.headerText.text = matchingItem.title
                            }
                        }
                    }
                }
                // Emptiness is judged from activity.items, not the items argument, and only then
                // are the birthday empty text and image set.
                if (activity.items.isEmpty()) {
                    activity.binding.emptyTextView.text = activity.getString(R.string.no_birthday_msg)
                    activity.binding.emptyImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity, R.drawable.ic_birthday_empty
                        )
                    )
                }
                // emptyView and recyclerView get opposite visibilities, so exactly one of them
                // shows.
                ViewVisibility.setVisible(activity.binding.emptyView, activity.items.isEmpty())
                ViewVisibility.setVisible(activity.binding.recyclerView, (activity.items.isNotEmpty()))
            }

            1 -> {
                // Same flow as mode 0, but with ResultObserver clicks, a ContextHolder
                // endless-scroll listener, MultiTaskRunnable mode 5 and empty content chosen by
                // isTask.
                val activity = target as EventListActivity
                val currAdapter: RecyclerView.Adapter<*>? = activity.binding.recyclerView.adapter
                Log.e("receivedEventsTag", "receivedEvents currAdapter " + (currAdapter == null) + " forceRecreation " + forceRecreation + " updateStatus " + updateStatus)
                ViewVisibility.beGone(activity.binding.loadingView)
                if (currAdapter == null || forceRecreation) {
                    activity.binding.recyclerView.addOnScrollListener(EventListScrollListener(activity, 1))
                    val eventListAdapter =
                        EventListAdapter(
                            activity,
                            items,
                            recyclerView = activity.binding.recyclerView,
                            itemClickListener = ResultObserver(activity, 4)
                        )
                    activity.binding.recyclerView.adapter = eventListAdapter
                    if (AppUtils.shouldAnimate(activity)) activity.binding.recyclerView.scheduleLayoutAnimation()
                    activity.binding.recyclerView.setEndlessScrollListener(ContextHolder(activity, 13))
                } else {
                    (currAdapter as EventListAdapter).updateItems(items)
                    if (items.isNotEmpty()) {
                        when (updateStatus) {
                            1 -> {
                                val itemPosition = items.indexOfFirst {
                                    it == activity.selectedItem
                                }
                                if (itemPosition != -1) activity.binding.recyclerView.scrollToPosition(itemPosition)
                            }

                            2 -> {
                                activity.binding.recyclerView.smoothScrollBy(
                                    0,
                                    activity.resources.getDimension(R.dimen.endless_scroll_move_height)
                                        .toInt(),
                                    null
                                )
                            }
                        }
                        // Update the header from the first visible row
                        val listAdapter = activity.binding.recyclerView.adapter as EventListAdapter
                        val layoutManager = activity.binding.recyclerView.layoutManager as MyLinearLayoutManager
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        if (firstVisiblePosition != -1) {
                            val matchingItem = listAdapter.listItems[firstVisiblePosition]
                            // As in mode 0, only event rows and month section rows change the
                            // header.
                            if (matchingItem is ListEvent) {
                                activity.runOnUiThread(
                                    MultiTaskRunnable(
                                        items,
                                        matchingItem,
                                        activity,
                                        5
                                    )
                                )
                            } else if (matchingItem is ListSectionMonth) {
                                activity.binding.headerText.text = matchingItem.title
                            }
                        }
                    }
                }
                if (activity.items.isEmpty()) {
                    // isTask switches both the empty message and its image between the task and
                    // event variants.
                    activity.binding.emptyTextView.text =
                        activity.getString(if (activity.isTask) R.string.no_task_msg else R.string.no_event_msg)
                    activity.binding.emptyImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity, if (activity.isTask) R.drawable.ic_task_empty else R.drawable.ic_event_empty
                        )
                    )
                }
                ViewVisibility.setVisible(activity.binding.emptyView, activity.items.isEmpty())
                ViewVisibility.setVisible(activity.binding.recyclerView, (activity.items.isNotEmpty()))
            }

            else -> {
                // Search results skip the header refresh and the empty-text setup of the other
                // branches, and add a default scroll case.
                val activity = target as SearchActivity
                val currAdapter: RecyclerView.Adapter<*>? = activity.binding.recyclerView.adapter
                Log.e("receivedEventsTag", "receivedEvents currAdapter " + (currAdapter == null) + " forceRecreation " + forceRecreation + " updateStatus " + updateStatus)
                // Here the loading view is hidden by setting GONE directly, not through
                // ViewVisibility.
                activity.binding.loadingView.visibility = View.GONE
                if (currAdapter == null || forceRecreation) {
                    activity.binding.recyclerView.addOnScrollListener(EventListScrollListener(activity, 3))
                    val eventListAdapter =
                        EventListAdapter(
                            activity,
                            items,
                            recyclerView = activity.binding.recyclerView,
                            itemClickListener = SearchCallback(activity, 2)
                        )
                    activity.binding.recyclerView.adapter = eventListAdapter
                    if (AppUtils.shouldAnimate(activity)) activity.binding.recyclerView.scheduleLayoutAnimation()
                    // Search uses ContentInfoHolder for endless scrolling, as mode 0 does, but
                    // with 26 instead of 5.
                    activity.binding.recyclerView.setEndlessScrollListener(ContentInfoHolder(activity, 26))
                } else {
                    (currAdapter as EventListAdapter).updateItems(items)
                    if (items.isNotEmpty()) {
                        when (updateStatus) {
                            1 -> {
                                val itemPosition = items.indexOfFirst {
                                    it == activity.selectedItem
                                }
                                Log.e("receivedEventsTag", "UPDATE_TOP Last Item Was ======> " + activity.selectedItem + "  item " + itemPosition)
                                if (itemPosition != -1) activity.binding.recyclerView.scrollToPosition(itemPosition)
                            }

                            2 -> {
                                Log.e("receivedEventsTag", "UPDATE_BOTTOM ")
                                activity.binding.recyclerView.smoothScrollBy(
                                    0,
                                    activity.resources.getDimension(R.dimen.endless_scroll_move_height)
                                        .toInt(),
                                    null
                                )
                            }

                            else -> {
                                // Any other updateStatus jumps to the first ListSectionDay whose
                                // isPastSection is false. For [past day, event, today, event] that
                                // is index 2, and -1 leaves the list where it is.
                                val firstItemIndex = items.indexOfFirst {
                                    it is ListSectionDay && !it.isPastSection
                                }
                                Log.e("receivedEventsTag", "UPDATE_ ELSE $firstItemIndex ")
                                if (firstItemIndex != -1) activity.binding.recyclerView.scrollToPosition(
                                    firstItemIndex
                                )
                            }
                        }
                    }
                }
                // As in the other branches, visibility follows activity.items.
                ViewVisibility.setVisible(activity.binding.emptyView, activity.items.isEmpty())
                ViewVisibility.setVisible(activity.binding.recyclerView, (activity.items.isNotEmpty()))
            }
        }
    }
}
