package com.raldazo.schedulecalendar

import android.view.View
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.Ref.IntRef

/**
 * Handles a click on one chip slot. The index picks which of the eight chips (off to 1 hour) gets checked,
 * and that chip's Int tag becomes selection.value.
 */
class ChipSectionClickListener(
    val chips: ChipHolder,
    val selection: IntRef,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any index outside 0..6 falls to the else branch, so it selects chip1Hr rather than
        // failing.
        when (index) {
            0 -> {
                // Does inline what the other branches pass to HashUtils.setCheckedAndGetTag. A
                // null or non-Int tag throws here.
                val chip = chips.chipOff as Chip
                chip.isChecked = true
                selection.element = chip.tag as Int
            }
            1 ->  {
                selection.element = HashUtils.setCheckedAndGetTag(chips.chipOnTime as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            2 ->  {
                selection.element = HashUtils.setCheckedAndGetTag(chips.chip1min as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            3 ->  {
                selection.element = HashUtils.setCheckedAndGetTag(chips.chip5min as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            4 ->  {
                selection.element = HashUtils.setCheckedAndGetTag(chips.chip10min as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            5 ->  {
                selection.element = HashUtils.setCheckedAndGetTag(chips.chip15min as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            6 ->  {
                selection.element = HashUtils.setCheckedAndGetTag(chips.chip30min as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
            else ->  {
                selection.element = HashUtils.setCheckedAndGetTag(chips.chip1Hr as Chip, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
            }
        }
    }
}
