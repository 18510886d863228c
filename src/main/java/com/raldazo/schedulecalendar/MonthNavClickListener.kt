/*
 * Routes a month page button click by type. Types 0 and 1 move the month fragment left or right,
 * and do nothing when monthFragment is null. Any other type refreshes the FragmentHolder that
 * EventTypeUtils.last returns from MainActivity's fragmentStack.
 */
package com.raldazo.schedulecalendar

import android.view.View
import com.raldazo.schedulecalendar.ui.activity.MainActivity
import com.raldazo.schedulecalendar.ui.fragments.FragmentHolder
import com.raldazo.schedulecalendar.ui.fragments.MonthPageFragment

class MonthNavClickListener(
    val fragment: MonthPageFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.monthFragment?.goLeft()
            1 -> fragment.monthFragment?.goRight()
            else -> (EventTypeUtils.last(
                (fragment.activity as MainActivity).fragmentStack
            ) as FragmentHolder).refresh()
        }
    }
}
