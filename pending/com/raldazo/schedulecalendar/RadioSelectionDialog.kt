package com.raldazo.schedulecalendar

import android.app.Activity
import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup

class RadioSelectionDialog(
    private val activity: Activity,
    private val options: ArrayList<RadioOption>,
    private val selectedValue: Int = -1,
    private val titleRes: Int = 0,
    confirmButton: Boolean = false,
    private val typeface: Typeface? = null,
    private val callback: (Int) -> Unit
) {
    private var dialogBuilder: DialogBuilder? = null
    private var selectedIndex = -1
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
            // Each button's id is its option index, so a checked id maps straight back into
            // options.
            radioButton.id = index
            typeface?.let { radioButton.typeface = it }
            radioButton.setOnClickListener(
                RadioClickListener(this, index, confirmButton)
            )
            // If several options share selectedValue, the last one wins; with no match
            // selectedIndex stays -1.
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
        // OK and Cancel appear only when an option is preselected and confirmButton is set.
        if (selectedIndex != -1 && confirmButton) {
            builder.setPositiveButton(R.string.ok, DialogButtonListener(this, 0))
            builder.setNegativeButton(R.string.cancel, DialogButtonListener(this, 1))
        }
        showDialog(activity, binding.root, builder, titleRes) { alertDialog ->
            dialogBuilder = alertDialog
        }
        // Scrolling waits for layout and only happens when something is preselected.
        if (selectedIndex != -1) {
            val scrollView = binding.scrollView
            runOnLayout(scrollView, ScrollListener(scrollView, binding, this))
        }
        // Set last, once the dialog has been shown.
        initialized = true
    }
}
