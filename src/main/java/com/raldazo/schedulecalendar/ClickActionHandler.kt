/*
 * Each click runs one of fourteen behaviours, chosen by `action`: codes 0 to 12, with any other
 * code going to the welcome-screen branch. Every branch first casts `target` to the single type it
 * expects, so a wrong pairing is only caught as a cast exception when the click happens. The
 * branches open the store listing, swap popup layouts, clear or unmask text fields, toggle a
 * drop-down or a panel, and drive a selection adapter. They also dismiss dialogs and route the
 * welcome screen onward. The listener keeps no state of its own beyond its two constructor values.
 */
package com.raldazo.schedulecalendar

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

import com.raldazo.schedulecalendar.ui.activity.HolidayListActivity
import com.raldazo.schedulecalendar.ui.activity.MainActivity
import com.raldazo.schedulecalendar.ui.activity.SearchActivity
import com.raldazo.schedulecalendar.ui.activity.intro.AppUpdateActivity
import com.raldazo.schedulecalendar.ui.activity.intro.LanguageActivity
import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity
import com.raldazo.schedulecalendar.ui.activity.intro.WelcomeActivity
import com.raldazo.schedulecalendar.ui.fragments.FragmentHolder
import com.raldazo.schedulecalendar.ui.fragments.MonthDayPageFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout

// Click listener shared by several screens; [action] selects what a click does on [target].
class ClickActionHandler(val target: Any, val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val update = target as AppUpdateActivity
                MyApplication()
                // The pending-rating flag is cleared before the store page opens, so it is already
                // false by the time this activity is left. The store URL ends with this app's own
                // package name.
                MyApplication.isRatingPending = false
                update.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + update.getPackageName())))
            }
            1 -> {
                // This is one-way: primary is hidden and secondary shown, and nothing in this
                // branch switches them back.
                val callPopupBinding = target as CallPopupBinding
                (callPopupBinding.primaryLayout as LinearLayout).visibility = View.GONE
                (callPopupBinding.secondaryLayout as LinearLayout).visibility = View.VISIBLE
            }
            2 -> {
                val inputHolder = target as TextInputLayout
                val editText = inputHolder.editText
                if (editText != null) {
                    val editable = editText.getText()
                    // The text is cleared in place through the `Editable`, and a null `Editable`
                    // is skipped.
                    editable?.clear()
                    // The end icon is refreshed only when an edit text exists.
                    inputHolder.refreshEndIconDrawableState()
                }
            }
            // Acts as a toggle: a showing drop-down is dismissed and a hidden one is shown. The
            // cast throws if the field has no edit text, or if the edit text is not an
            // `AutoCompleteTextView`.
            3 -> ((target as TextInputLayout).editText as AutoCompleteTextView).run { if (isPopupShowing) dismissDropDown() else showDropDown() }
            4 -> {
                val holidayListActivity = target as HolidayListActivity
                holidayListActivity.finish()
            }
            5 -> {
                val loutCalOption = (target as ActivityMainBinding).loutCalOption
                // Any state that `isVisible` reports as not visible becomes `VISIBLE`, and a
                // visible panel becomes `GONE`.
                if (ViewVisibility.isVisible(loutCalOption)) loutCalOption.setVisibility(View.GONE) else  loutCalOption.setVisibility(View.VISIBLE)
            }
            6 -> {
                val materialDatePicker = target as MaterialDatePicker<*>
                // This clicks the picker's header toggle in code, so its input mode switches as if
                // the user had tapped it. `requireView` throws if the picker has no view yet.
                materialDatePicker.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            }
            7 -> {
                val mainActivity = (target as MonthDayPageFragment).getActivity() as MainActivity
                // The cast throws unless the element that `EventTypeUtils.last` returns from
                // `fragmentStack` is a `FragmentHolder`.
                val fragment = EventTypeUtils.last(mainActivity.fragmentStack) as FragmentHolder
                fragment.refresh()
            }
            8 -> {
                val selectionAdapterBase = target as SelectionAdapterBase
                // Works as a select-all toggle. With 10 items in total and 10 selected, the click
                // ends action mode. With 10 in total and 7 selected, every position from 0 to
                // `getItemCount()` minus 1 is toggled on, and then the counter is updated.
                if (selectionAdapterBase.getTotalCount() == selectionAdapterBase.selectedIds.size) {
                    selectionAdapterBase.actionMode?.finish()
                } else {
                    for (position in 0 until (selectionAdapterBase.getItemCount())) {
                        selectionAdapterBase.toggleItem(true, position, false)
                    }
                    selectionAdapterBase.totalCountCache = -1
                    selectionAdapterBase.updateCounter()
                }
            }
            9 -> {
                val passwordToggleHolder = target as TextInputLayout
                val textView = passwordToggleHolder.editText
                if (textView != null) {
                    // The cursor end is read before the transformation method changes, because
                    // swapping it can reset the selection. It is restored only when it is a valid
                    // index of 0 or more.
                    val selectionEnd = textView.getSelectionEnd()
                    // Text that is currently masked becomes plain, and plain text becomes masked
                    // again.
                    if (textView.transformationMethod is PasswordTransformationMethod) {
                        textView.transformationMethod = null
                    } else {
                        textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) textView.setSelection(selectionEnd)
                    passwordToggleHolder.refreshEndIconDrawableState()
                }
            }
            10 -> {
                val shareDialog = target as ShareDialog
                // A null dialog is skipped, so the click does nothing in that case.
                val dialog = shareDialog.dialog as AlertDialog?
                dialog?.dismiss()
            }
            11 -> {
                val searchActivity = target as SearchActivity
                searchActivity.getBinding().searchInput.setText("")
            }
            12 -> {
                val radioButtonHolder = target as RadioButtonHolder
                // The dialog is dismissed first and the stored action runs after. The action still
                // runs when there is no dialog, and the cast throws if `action` is not a
                // `ChangeFlowBlock`.
                val dialog = radioButtonHolder.dialog as AlertDialog?
                dialog?.dismiss()
                (radioButtonHolder.action as ChangeFlowBlock).invoke()
            }
            else -> {
                val welcomeActivity = target as WelcomeActivity
                // `isContinue` is saved as true before the next screen is chosen, whatever that
                // screen turns out to be.
                SyncHelper.getConfig(welcomeActivity).preferences.edit().putBoolean("isContinue", true).apply()
                val intent: Intent
                // The order of checks matters. Unfinished setup always goes to
                // `PermissionActivity`. Otherwise, a user with no language selected goes to
                // `LanguageActivity` with the introduction flag, after `onIntroSeen`. Everyone
                // else goes to `MainActivity`.
                if (!SyncHelper.isSetupComplete(welcomeActivity)) {
                    intent = Intent(welcomeActivity, PermissionActivity::class.java)
                } else if (!SyncHelper.getConfig(welcomeActivity).preferences.getBoolean("is_language_select", false)) {
                    welcomeActivity.onIntroSeen()
                    intent =  Intent(welcomeActivity, LanguageActivity::class.java).putExtra("extra_isIntroduction", true)
                } else {
                    intent =  Intent(welcomeActivity, MainActivity::class.java)
                }
                welcomeActivity.startActivity(intent)
                // The welcome screen finishes right after the launch, so Back does not return to
                // it.
                welcomeActivity.finish()
            }
        }
    }
}
