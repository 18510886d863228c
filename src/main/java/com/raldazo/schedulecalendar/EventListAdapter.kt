package com.raldazo.schedulecalendar

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldazo.schedulecalendar.models.ListEvent
import com.raldazo.schedulecalendar.models.ListItem
import com.raldazo.schedulecalendar.models.ListSectionDay
import com.raldazo.schedulecalendar.models.ListSectionMonth
import org.joda.time.DateTime

/** The rows of an event list: month and day headers, and events that open on a tap. */
class EventListAdapter(
    val activity: Activity,
    var items: ArrayList<ListItem>,
    val recyclerView: RecyclerView,
    val itemClickListener: (Any) -> Unit
) : RecyclerView.Adapter<EventListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /** The rows, as the list screens read them. */
    val listItems: ArrayList<ListItem> get() = items

    /** Redraws the rows, after a theme or time-format change. */
    fun refresh() = notifyDataSetChanged()

    fun notifyItemsChanged() = notifyDataSetChanged()

    fun updateItems(newItems: ArrayList<ListItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is ListEvent) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        if (viewType == 1) {
            return Holder(LayoutInflater.from(activity).inflate(R.layout.list_event_row, parent, false))
        }
        val header = TextView(activity)
        header.setPadding(24, 16, 24, 8)
        header.setTypeface(header.typeface, Typeface.BOLD)
        header.setTextColor(activity.resources.getColor(R.color.views_text))
        return Holder(header)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is ListEvent -> {
                val view = holder.itemView
                view.findViewById<TextView>(R.id.event_item_title)!!.text = item.title
                view.findViewById<TextView>(R.id.event_item_time)!!.text = if (item.isAllDay) {
                    activity.getString(R.string.views_all_day)
                } else {
                    DateTime(item.startTS * 1000L).toString("HH:mm") + " – " + DateTime(item.endTS * 1000L).toString("HH:mm")
                }
                if (item.color != 0) view.findViewById<View>(R.id.event_item_color_bar)!!.setBackgroundColor(item.color)
                view.setOnClickListener { itemClickListener(item) }
            }
            is ListSectionDay -> (holder.itemView as TextView).text = item.title
            is ListSectionMonth -> (holder.itemView as TextView).text = item.title
        }
    }

    // EventListUpdater hands over the month-with-agenda page's rows untyped.
    @Suppress("UNCHECKED_CAST")
    constructor(activity: Activity, items: List<Any>, recyclerView: RecyclerView, itemClickListener: (Any) -> Unit) :
        this(activity, items as ArrayList<ListItem>, recyclerView, itemClickListener)

    @Suppress("UNCHECKED_CAST")
    fun updateItems(newItems: List<Any>) = updateItems(newItems as ArrayList<ListItem>)
}
