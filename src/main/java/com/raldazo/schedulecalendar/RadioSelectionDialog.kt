/*
 * Shows a list of radio buttons, one per option, in an AlertDialog and reports the chosen option's
 * value through the callback. The init block builds the buttons, shows the dialog and scrolls to
 * the preselected option; each tap then goes through RadioClickListener to onOptionClick. Taps
 * reach itemSelected at once, unless OK is shown, in which case they only move selectedIndex until
 * OK calls confirm. The dialog, selectedIndex and initialized fields are the state these paths
 * share.
 */
package com.raldazo.schedulecalendar

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog

class RadioSelectionDialog(
    private val activity: Activity,
    private val options: ArrayList<RadioOption>,
    private val selectedValue: Int = -1,
    private val titleRes: Int = 0,
    confirmButton: Boolean = false,
    private val typeface: Typeface? = null,
    private val callback: (Int) -> Unit
) {
    /**
     * Stays null if the activity was finishing or destroyed when the dialog was built, and returns
     * to null on dismiss; while it is null, taps select at once.
     */
    var dialog: AlertDialog? = null
    /**
     * Holds -1 when no option's value equals selectedValue; if several match, the last one wins.
     */
    private var selectedIndex = -1
    /**
     * Set only when init ends, so itemSelected ignores anything that fires while the dialog is
     * being built.
     */
    private val initialized: Boolean

    init {
        val binding = DialogRadioGroupBinding.inflate(activity.layoutInflater, null, false)
        val radioGroup = binding.dialogRadioGroup

        options.forEachIndexed { index, option ->
            val radioButton = activity.layoutInflater.inflate(
                R.layout.radio_button,
                null
            ) as RadioButton
            radioButton.text = option.label
            radioButton.isChecked = option.value == selectedValue
            // Using the list index as the view id lets findViewById(selectedIndex) locate the
            // preselected button.
            radioButton.id = index
            typeface?.let { radioButton.typeface = it }
            radioButton.setOnClickListener(
                RadioClickListener(this, index, confirmButton)
            )
            // With values 10, 20 and 30 and a selectedValue of 20, selectedIndex becomes 1.
            if (option.value == selectedValue) {
                selectedIndex = index
            }
            radioGroup.addView(
                radioButton,
                RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        val builder = createBuilder(activity)
        val dismissListener = DismissListener(this)
        builder.setOnDismissListener(dismissListener)
        // OK and Cancel are added only when an option is preselected; otherwise taps are final
        // even if confirmButton is true.
        if (selectedIndex != -1 && confirmButton) {
            builder.setPositiveButton(R.string.ok, DialogButtonListener(this, 0))
            builder.setNegativeButton(R.string.cancel, DialogButtonListener(this, 1))
        }
        showDialog(activity, binding.root, builder, titleRes) { alertDialog ->
            dialog = alertDialog
        }
        if (selectedIndex != -1) {
            val scrollView = binding.scrollView
            // Runs after layout, when heights are known, so the selected button's bottom edge
            // lines up with the visible bottom: bottom 900 and height 400 give scrollY 500.
            runOnLayout(scrollView) { scrollView.scrollY = radioGroup.findViewById<View>(selectedIndex).bottom - scrollView.height }
        }
        initialized = true
    }

    /** For Java callers, who pass the default-argument mask last: no OK and Cancel buttons. */
    constructor(
        activity: Activity,
        options: ArrayList<RadioOption>,
        selectedValue: Int,
        titleRes: Int,
        typeface: Typeface?,
        callback: (Int) -> Any?,
        defaultsMask: Int
    ) : this(activity, options, selectedValue, titleRes, false, typeface, { callback(it) })

    /** A tap on an option: with OK shown it only marks the option, else it is the choice. */
    fun onOptionClick(index: Int, confirm: Boolean) {
        // The OK button's visibility is checked at tap time, so a null dialog or a missing button
        // means the tap selects at once.
        if (confirm && dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.visibility == View.VISIBLE) {
            selectedIndex = index
        } else {
            itemSelected(index)
        }
    }

    /** Calls back with the option's value and closes the dialog; taps while it opens are ignored. */
    fun itemSelected(index: Int) {
        // An index of -1 falls outside the indices, so confirm with nothing marked does nothing.
        if (initialized && index in options.indices) {
            // Option values must be Int, or this cast throws ClassCastException.
            callback(options[index].value as Int)
            dialog?.dismiss()
        }
    }

    /** OK: the marked option is the choice. */
    fun confirm() = itemSelected(selectedIndex)

    private fun createBuilder(activity: Activity) = AlertDialog.Builder(activity)

    private fun showDialog(activity: Activity, view: View, builder: AlertDialog.Builder, titleRes: Int, callback: (AlertDialog) -> Unit) {
        // Returning here skips the callback too, so dialog stays null.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        builder.setView(view)
        if (titleRes != 0) {
            builder.setTitle(titleRes)
        }
        val alertDialog = builder.create()
        alertDialog.show()
        // Called after show, so the dialog's buttons exist before onOptionClick queries them.
        callback(alertDialog)
    }

    private fun runOnLayout(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout fires repeatedly, so the listener removes itself first and the
                // action runs only once.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }
}

/** One option of a RadioSelectionDialog: its id, the text shown and the value it stands for. */
class RadioOption(val id: Int, val label: String, val value: Any)

/** The click on an option of a RadioSelectionDialog. */
class RadioClickListener(private val dialog: RadioSelectionDialog, private val index: Int, private val confirm: Boolean) :
    View.OnClickListener {
    override fun onClick(view: View) = dialog.onOptionClick(index, confirm)
}

/** The dialog forgets its window once it is closed. */
class DismissListener(private val dialog: RadioSelectionDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        dialog.dialog = null
    }
}

/** Button 0 (OK) confirms the marked option; button 1 (Cancel) closes the dialog. */
class DialogButtonListener(private val dialog: RadioSelectionDialog, private val button: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // Only the stored button matters; which is ignored, and any value other than 0 just
        // dismisses.
        if (button == 0) dialog.confirm() else dialogInterface.dismiss()
    }
}
