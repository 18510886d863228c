/*
 * Backs the list screens with a list of rows of mixed kinds. getItemViewType maps each row's class
 * to a kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder wraps the row
 * in an EventViewHolder that binds it. Settings and icons are read once, at construction.
 * Selection works only on event rows, which are keyed by their hashCode; headers have no key.
 */
package com.raldazo.schedulecalendar

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldazo.schedulecalendar.models.ListEvent
import com.raldazo.schedulecalendar.models.ListItem
import com.raldazo.schedulecalendar.models.ListSectionDay
import com.simplemobiletools.commons.views.MyRecyclerView
import androidx.core.content.ContextCompat

/**
 * The rows of an event list: month and day headers, and events, each bound by the first commit's
 * EventListItemBinder (kind 0); a tap hands the row to the click listener.
 */
class EventListAdapter(
    activity: Activity,
    var items: ArrayList<ListItem>,
    recyclerView: RecyclerView,
    val itemClickListener: (Any) -> Unit
) : SelectionAdapterBase(activity as BaseActivity, recyclerView as? MyRecyclerView, itemClickListener) {

    /**
     * Loaded once from resources, so a locale change needs a new adapter.
     */
    @JvmField val allDayText: String = activity.getString(R.string.all_day)
    /** The second line shows the location instead of the description (replace_description). */
    @JvmField val highlightWeekends: Boolean = SyncHelper.getConfig(activity).replaceDescription
    /**
     * Like the next two values, this is read from the settings once, when the adapter is built.
     */
    @JvmField val dimPastEvents: Boolean = SyncHelper.getConfig(activity).dimPastEvents
    @JvmField val dimCompletedTasks: Boolean = SyncHelper.getConfig(activity).dimCompletedTasks
    /**
     * Fixed at construction, in seconds, for the adapter's whole life.
     */
    @JvmField val startTime: Long = ScheduleUtils.currentTimeSeconds()
    /**
     * getDrawable may return null, so both icons are nullable.
     */
    @JvmField val birthdayIcon: Drawable? = ContextCompat.getDrawable(activity, R.drawable.ph_birthday)
    @JvmField val anniversaryIcon: Drawable? = ContextCompat.getDrawable(activity, R.drawable.ic_anniversary)

    /** The rows, as the list screens read them. */
    val listItems: ArrayList<ListItem> get() = items

    /** Redraws the rows, after a theme or time-format change. */
    fun refresh() = notifyDataSetChanged()

    fun notifyItemsChanged() = notifyDataSetChanged()

    /**
     * Keeps the given list itself, so later changes to it appear on the next notify.
     */
    fun updateItems(newItems: ArrayList<ListItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * For example, rows [month header, day header, event] give kinds 2, 1 and 0.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ListEvent -> 0
        is ListSectionDay -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Kind 2, and any other kind, falls through to the month layout.
        val layout = when (viewType) {
            0 -> R.layout.event_list_item
            1 -> R.layout.event_list_section_day
            else -> R.layout.event_list_section_month
        }
        // The view is not attached here, because RecyclerView attaches it itself.
        return EventViewHolder(this, layoutInflater.inflate(layout, parent, false))
    }

    /**
     * Long press is allowed only on event rows, and headers treat it as a tap.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        (holder as EventViewHolder).bind(item, item is ListEvent, EventListItemBinder(item, this))
    }

    override fun bindView(i: Int) {}

    /**
     * A zero id makes EventViewHolder.longClicked return at once, so a long press never opens a
     * selection here.
     */
    override fun getActionMenuId() = 0

    override fun isSelectable(position: Int) = items[position] is ListEvent

    /**
     * Returns -1 when no event has the key; when events share a hashCode, the first one wins.
     */
    override fun getItemIndex(key: Int) = items.indexOfFirst { it is ListEvent && it.hashCode() == key }

    /**
     * Null for a header row or a position past the end.
     */
    override fun getItemKey(position: Int): Int? = (items.getOrNull(position) as? ListEvent)?.hashCode()

    /**
     * Only events count, so with 3 headers and 10 events this gives 10.
     */
    override fun getTotalCount() = items.count { it is ListEvent }

    override fun prepareMenu(menu: Menu) {}

    // EventListUpdater hands over the month-with-agenda page's rows untyped.
    @Suppress("UNCHECKED_CAST")
    constructor(activity: Activity, items: List<Any>, recyclerView: RecyclerView, itemClickListener: (Any) -> Unit) :
        this(activity, items as ArrayList<ListItem>, recyclerView, itemClickListener)

    /**
     * The cast checks only that the list is an ArrayList, not the type of its elements.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateItems(newItems: List<Any>) = updateItems(newItems as ArrayList<ListItem>)
}
