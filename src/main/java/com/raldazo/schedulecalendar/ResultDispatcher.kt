/*
 * Delivers one deferred result, chosen by strategy, by casting target and result to the types each
 * branch expects. Strategy 0, strategy 5 and any unlisted value build a ColorOrGradientHolder for
 * a birthday, event or task activity, with an ActivityIntSetter tagged 0, 1 or 2. Strategies 1 and
 * 2 dispatch to an ActivityResultRegistry, 3 shows a toast, and 4 passes the value to a
 * CallbackHolder's listener. A mismatch between the strategy and the types passed in throws
 * ClassCastException when run.
 */
package com.raldazo.schedulecalendar

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniversaryActivity
import com.raldazo.schedulecalendar.ui.activity.EventActivity
import com.raldazo.schedulecalendar.ui.activity.TaskActivity
import java.io.Serializable

class ResultDispatcher(
    val target: Any,
    val requestCode: Int,
    val strategy: Int,
    val result: Any?
) : Runnable {
    /**
     * Takes the result before the two Int parameters, and requires a Serializable result;
     * requestCode still comes before strategy, as in the primary constructor.
     */
    constructor(activity: Context, result: Serializable, requestCode: Int, strategy: Int) : this(
        activity,
        requestCode,
        strategy,
        result
    )

    override fun run() {
        val target = this.target
        val requestCode = this.requestCode
        val result = this.result

        strategy.let {
            when (it) {
                0 -> {
                    val activity = target as BirthdayAnniversaryActivity
                    val color = result as IntArray
                    ColorOrGradientHolder(
                        activity,
                        color,
                        requestCode,
                        ActivityIntSetter(activity, requestCode, 0)
                    )
                    return
                }
                1 -> {
                    val registry = target as ActivityResultRegistry
                    // What gets dispatched is the ContentInfoHolder's target field, not the holder
                    // itself.
                    val value = (result as ContentInfoHolder).target
                    registry.dispatchResult(requestCode, value)
                    return
                }
                2 -> {
                    val contractRegister = target as ActivityResultRegistry
                    val e = result as IntentSender.SendIntentException
                    // Result code 0 is Activity.RESULT_CANCELED. The intent carries the exception
                    // under the action and extra keys of the androidx intent-sender request
                    // contract, so the launcher receives it as a cancelled send.
                    contractRegister.dispatchResult(
                        requestCode,
                        0,
                        Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                    )
                    return
                }
                3 -> {
                    val context = target as Context
                    val msg = result as String
                    // requestCode is passed through as ToastUtils.show's second argument alongside
                    // the message.
                    ToastUtils.show(context, requestCode, msg)
                    return
                }
                4 -> {
                    val listener = (target as CallbackHolder).listener
                    val value = result as Serializable
                    listener.onEvent(requestCode, value)
                    return
                }
                5 -> {
                    val activity = target as EventActivity
                    val holder = result as DateHolder
                    // Unlike strategy 0, the colour array arrives wrapped in the value field of a
                    // DateHolder.
                    val color = holder.value as IntArray
                    ColorOrGradientHolder(
                        activity,
                        color,
                        requestCode,
                        ActivityIntSetter(activity, requestCode, 1)
                    )
                    return
                }
                else -> {
                    // Every strategy not matched above, including negative values, lands here and
                    // expects a TaskActivity.
                    val activity = target as TaskActivity
                    val color = result as IntArray
                    ColorOrGradientHolder(
                        activity,
                        color,
                        requestCode,
                        ActivityIntSetter(activity, requestCode, 2)
                    )
                    return
                }
            }
        }
    }
}
