/*
 * Handles a click on one of the repeat choices in the repeat dialog of the birthday and
 * anniversary screen. The fixed `option` picks which view of `binding` gets checked: 0 daily, 1
 * hourly, 2 weekly, 3 monthly, and any other value, negatives included, yearly. Each branch does
 * the same three steps. It hides the keyboard, then stores the returned tag in the shared
 * `currentSec`, then calls `DebugLog.applyRepeat` with the same `IntRef`s and `weekdaysArray`.
 * Because the refs and the list come from the caller, every write made here or in `applyRepeat` is
 * visible to the code that built this listener.
 */
package com.raldazo.schedulecalendar

import android.view.View

import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity
import kotlin.jvm.internal.Ref.IntRef

/**
 * All five constructor references are held, not copied, so several listeners built over the same
 * `IntRef`s share one `currentSec` and one `curRepeatRule`.
 */
class BirthdayRepeatOptionClickListener(val activity: BirthdayAnniversaryActivity, val binding: RepeatDialogForm, val currentSec: IntRef, val curRepeatRule: IntRef, val weekdaysArray: ArrayList<Int>, val option: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (option) {
            0 -> {
                // The keyboard is hidden before the selection changes, so nothing in the dialog
                // keeps input focus while the repeat rule is applied.
                ViewTintHelper.hideKeyboard(activity)
                // setCheckedAndGetTag must return a non-null Int, or the cast throws. currentSec is set
                // before DebugLog.applyRepeat receives it.
                currentSec.element = HashUtils.setCheckedAndGetTag(binding.daily, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(binding, currentSec, curRepeatRule, activity, weekdaysArray)
            }
            1 -> {
                ViewTintHelper.hideKeyboard(activity)
                currentSec.element = HashUtils.setCheckedAndGetTag(binding.hourly, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(binding, currentSec, curRepeatRule, activity, weekdaysArray)
            }
            2 -> {
                ViewTintHelper.hideKeyboard(activity)
                currentSec.element = HashUtils.setCheckedAndGetTag(binding.weekly, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(binding, currentSec, curRepeatRule, activity, weekdaysArray)
            }
            3 -> {
                ViewTintHelper.hideKeyboard(activity)
                currentSec.element = HashUtils.setCheckedAndGetTag(binding.monthly, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(binding, currentSec, curRepeatRule, activity, weekdaysArray)
            }
            else -> {
                ViewTintHelper.hideKeyboard(activity)
                // Yearly is the catch-all branch, so an `option` outside 0 to 3, such as 7 or -1,
                // still checks `binding.yearly` rather than doing nothing.
                currentSec.element = HashUtils.setCheckedAndGetTag(binding.yearly, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(binding, currentSec, curRepeatRule, activity, weekdaysArray)
            }
        }
    }
}
