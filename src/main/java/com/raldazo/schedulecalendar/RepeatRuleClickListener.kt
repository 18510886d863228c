/*
 * Copies the value of the option picked by a radio button into a shared repeat-rule holder. Every
 * mode branch performs the same assignment, so mode does not change the result.
 */
package com.raldazo.schedulecalendar

import kotlin.jvm.internal.Ref.IntRef
import android.view.View
import android.widget.RadioButton

class RepeatRuleClickListener(
    private val repeatRule: IntRef,
    private val weekdayItems: ArrayList<RadioOption>,
    private val radioButton: RadioButton,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The button's id is used as an index into weekdayItems, so it must lie within the
                // list's bounds, and the option's value must be an Int or the cast throws.
                repeatRule.element = weekdayItems[radioButton.id].value as Int
            }

            1 -> {
                repeatRule.element = weekdayItems[radioButton.id].value as Int
            }

            2 -> {
                repeatRule.element = weekdayItems[radioButton.id].value as Int
            }

            3 -> {
                repeatRule.element = weekdayItems[radioButton.id].value as Int
            }

            4 -> {
                repeatRule.element = weekdayItems[radioButton.id].value as Int
            }

            else -> {
                repeatRule.element = weekdayItems[radioButton.id].value as Int
            }
        }
    }
}
