package com.raldazo.schedulecalendar

import android.view.View
import com.google.android.material.chip.Chip

/**
 * Handles a click on one chip slot. The index picks which of chips.chip0 to chip7 gets checked,
 * and that chip's Int tag becomes selection.value.
 */
class ChipSectionClickListener(
    val chips: LimitedResultCallback,
    val selection: ReflectionUtils,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any index outside 0..6 falls to the else branch, so it selects chip7 rather than
        // failing.
        when (index) {
            0 -> {
                // Does inline what the other branches pass to HashUtils.setCheckedAndGetTag. A
                // null or non-Int tag throws here.
                val chip = chips.chip0 as Chip
                chip.isChecked = true
                selection.value = chip.tag as Int
            }
            1 ->  {
                selection.value = HashUtils.setCheckedAndGetTag(chips.chip1 as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            2 ->  {
                selection.value = HashUtils.setCheckedAndGetTag(chips.chip2 as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            3 ->  {
                selection.value = HashUtils.setCheckedAndGetTag(chips.chip3 as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            4 ->  {
                selection.value = HashUtils.setCheckedAndGetTag(chips.chip4 as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            5 ->  {
                selection.value = HashUtils.setCheckedAndGetTag(chips.chip5 as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            6 ->  {
                selection.value = HashUtils.setCheckedAndGetTag(chips.chip6 as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            else ->  {
                selection.value = HashUtils.setCheckedAndGetTag(chips.chip7 as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
        }
    }
}
