/*
 * Handles a click on one repeat option of a task's repeat dialog, picked by the type given at
 * construction: 0 daily, 1 weekly, 2 monthly, 3 yearly, and any other value custom. Each branch
 * hides the keyboard, checks that option in the form and stores its Int tag in currentSec. It then
 * passes the form, both IntRef holders and weekdaysArray to DebugLog.applyRepeat, so the new
 * selection reaches that call through currentSec.
 */
package com.raldazo.schedulecalendar

import android.view.View
import com.raldazo.schedulecalendar.ui.activity.TaskActivity
import kotlin.jvm.internal.Ref.IntRef

/**
 * currentSec and curRepeatRule are IntRef holders shared with whoever built this listener, so
 * writes here are seen by that code and by other listeners given the same refs.
 */
class RepeatOptionClickListener(
    private val activity: TaskActivity,
    private val form: RepeatDialogForm,
    private val currentSec: IntRef,
    private val curRepeatRule: IntRef,
    private val weekdaysArray: ArrayList<Int>,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                ViewTintHelper.hideKeyboard(activity)
                // The as Int cast throws if the returned tag is null or not an Int.
                currentSec.element = HashUtils.setCheckedAndGetTag(form.daily, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(form, currentSec, curRepeatRule, activity, weekdaysArray)
            }
            1 -> {
                ViewTintHelper.hideKeyboard(activity)
                currentSec.element = HashUtils.setCheckedAndGetTag(form.weekly, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(form, currentSec, curRepeatRule, activity, weekdaysArray)
            }
            2 -> {
                ViewTintHelper.hideKeyboard(activity)
                currentSec.element = HashUtils.setCheckedAndGetTag(form.monthly, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(form, currentSec, curRepeatRule, activity, weekdaysArray)
            }
            3 -> {
                ViewTintHelper.hideKeyboard(activity)
                currentSec.element = HashUtils.setCheckedAndGetTag(form.yearly, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(form, currentSec, curRepeatRule, activity, weekdaysArray)
            }
            else -> {
                ViewTintHelper.hideKeyboard(activity)
                currentSec.element = HashUtils.setCheckedAndGetTag(form.custom, true, v, "null cannot be cast to non-null type kotlin.Int") as Int
                DebugLog.applyRepeat(form, currentSec, curRepeatRule, activity, weekdaysArray)
            }
        }
    }
}
