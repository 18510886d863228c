/*
 * Shows an options screen with five groups of views named edit, message, mail, calendar and web,
 * each an icon, a label and a row view. onCreateView inflates the layout, checks each required
 * view in a fixed order, and keeps the root plus fifteen of those views in FragmentOptionsBinding.
 * onViewCreated then gives each icon and label its own OptionClickListener. Four public methods
 * start outside screens: the contact editor for the current number, a mail app, an SMS app, and
 * SplashActivity after a restart is prepared. openContactEditor needs the host activity to be a
 * PostCallActivity.
 */
package com.raldazo.schedulecalendar.postcall.fragment

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.raldazo.schedulecalendar.FragmentOptionsBinding
import com.raldazo.schedulecalendar.MyApplication
import com.raldazo.schedulecalendar.OptionClickListener
import com.raldazo.schedulecalendar.R
import com.raldazo.schedulecalendar.postcall.activities.PostCallActivity
import com.raldazo.schedulecalendar.ui.activity.intro.SplashActivity
import com.raldazo.schedulecalendar.AppUtils

class OptionsFragment : Fragment() {
    
    
    /**
     * Set only when every lookup in onCreateView succeeds; onViewCreated reads it to attach the
     * click listeners.
     */
    lateinit var binding: FragmentOptionsBinding
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the inflated view is returned and not added to container here.
        val inflate = inflater.inflate(R.layout.fragment_options, container, false)
        // i is reassigned before each lookup, so on failure it still holds the ID that returned
        // null. The exception at the end of the method uses it to name that view.
        var i = R.id.calendar_icon
        val imageView = inflate.findViewById<ImageView>(i)
        if (imageView != null) {
            i = R.id.calendar_txt
            val textView = inflate.findViewById<TextView>(i)
            if (textView != null) {
                i = R.id.calendar_txt_arrow
                // The arrow views are only checked for presence and are not kept in the binding.
                if (inflate.findViewById<AppCompatImageView>(i) != null) {
                    i = R.id.calendar_view
                    val findViewById = inflate.findViewById<View>(i)
                    if (findViewById != null) {
                        // The root is cast here, partway through the checks. A root of another
                        // type throws ClassCastException even if later views would also be
                        // missing.
                        val constraintLayout = inflate as ConstraintLayout
                        i = R.id.edit_icon
                        val appCompatImageView = inflate.findViewById<AppCompatImageView>(i)
                        if (appCompatImageView != null) {
                            i = R.id.edit_icon_arrow
                            if (inflate.findViewById<AppCompatImageView>(i) != null) {
                                i = R.id.edit_txt
                                val textView2 = inflate.findViewById<TextView>(i)
                                if (textView2 != null) {
                                    i = R.id.edit_view
                                    val findViewById2 = inflate.findViewById<View>(i)
                                    if (findViewById2 != null) {
                                        i = R.id.mail_icon
                                        val imageView2 = inflate.findViewById<ImageView>(i)
                                        if (imageView2 != null) {
                                            i = R.id.mail_txt
                                            val textView3 = inflate.findViewById<TextView>(i)
                                            if (textView3 != null) {
                                                i = R.id.mail_txt_arrow
                                                if (inflate.findViewById<AppCompatImageView>(i) != null) {
                                                    i = R.id.mail_view
                                                    val findViewById3 =
                                                        inflate.findViewById<View>(i)
                                                    if (findViewById3 != null) {
                                                        i = R.id.message_icon
                                                        val appCompatImageView2 =
                                                            inflate.findViewById<AppCompatImageView>(
                                                                i
                                                            )
                                                        if (appCompatImageView2 != null) {
                                                            i = R.id.message_txt
                                                            val textView4 =
                                                                inflate.findViewById<TextView>(i)
                                                            if (textView4 != null) {
                                                                i = R.id.message_txt_arrow
                                                                if (inflate.findViewById<AppCompatImageView>(
                                                                        i
                                                                    ) != null
                                                                ) {
                                                                    i = R.id.message_view
                                                                    val findViewById4 =
                                                                        inflate.findViewById<View>(
                                                                            i
                                                                        )
                                                                    if (findViewById4 != null) {
                                                                        i = R.id.scrollView
                                                                        // The scroll view, like the arrows, must exist but
                                                                        // is not stored.
                                                                        if (inflate.findViewById<ScrollView>(
                                                                                i
                                                                            ) != null
                                                                        ) {
                                                                            i = R.id.web_icon
                                                                            val imageView3 =
                                                                                inflate.findViewById<ImageView>(
                                                                                    i
                                                                                )
                                                                            if (imageView3 != null) {
                                                                                i =
                                                                                    R.id.web_txt
                                                                                val textView5 =
                                                                                    inflate.findViewById<TextView>(
                                                                                        i
                                                                                    )
                                                                                if (textView5 != null) {
                                                                                    i =
                                                                                        R.id.web_txt_arrow
                                                                                    if (inflate.findViewById<AppCompatImageView>(
                                                                                            i
                                                                                        ) != null
                                                                                    ) {
                                                                                        i =
                                                                                            R.id.web_view
                                                                                        val findViewById5 =
                                                                                            inflate.findViewById<View>(
                                                                                                i
                                                                                            )
                                                                                        if (findViewById5 != null) {
                                                                                            // Arguments are positional, so their order must
                                                                                            // match FragmentOptionsBinding's constructor. After
                                                                                            // the root they run icon, label, row view for
                                                                                            // calendar, edit, mail, message and web in turn.
                                                                                            binding =
                                                                                                FragmentOptionsBinding(
                                                                                                    constraintLayout,
                                                                                                    imageView,
                                                                                                    textView,
                                                                                                    findViewById,
                                                                                                    appCompatImageView,
                                                                                                    textView2,
                                                                                                    findViewById2,
                                                                                                    imageView2,
                                                                                                    textView3,
                                                                                                    findViewById3,
                                                                                                    appCompatImageView2,
                                                                                                    textView4,
                                                                                                    findViewById4,
                                                                                                    imageView3,
                                                                                                    textView5,
                                                                                                    findViewById5
                                                                                                )
                                                                                            return constraintLayout
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. For example, if edit_icon_arrow is missing, i still
        // holds R.id.edit_icon_arrow and the message carries its resource name.
        throw NullPointerException(
            "Missing required view with ID: ".plus(inflate.resources.getResourceName(i))
        )
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the ten views gets its own index from 0 to 9. A group's icon takes an even
        // number and its label the next odd one, e.g. mail icon 4 and mail label 5.
        binding.editIcon.setOnClickListener(OptionClickListener(this, 0))
        binding.editTxt.setOnClickListener(OptionClickListener(this, 1))
        binding.messageIcon.setOnClickListener(OptionClickListener(this, 2))
        binding.messageTxt.setOnClickListener(OptionClickListener(this, 3))
        binding.mailIcon.setOnClickListener(OptionClickListener(this, 4))
        binding.mailTxt.setOnClickListener(OptionClickListener(this, 5))
        binding.calendarIcon.setOnClickListener(OptionClickListener(this, 6))
        binding.calendarTxt.setOnClickListener(OptionClickListener(this, 7))
        binding.webIcon.setOnClickListener(OptionClickListener(this, 8))
        binding.webTxt.setOnClickListener(OptionClickListener(this, 9))
    }
    
    /**
     * Opens the system contact editor for the contact that has the call's number. A number with no
     * contact, or no contacts permission, ends in the catch below.
     */
    fun openContactEditor() {
        try {
            // A host that is not a PostCallActivity throws ClassCastException here, and the catch
            // turns that into the same toast as any other failure.
            val number = (requireActivity() as PostCallActivity).mobileNumber
            // The number is URI-encoded and appended to the PhoneLookup filter URI, and the query
            // asks only for _ID. That is why getLong(0) is the contact ID. A null cursor fails at
            // !!, and a cursor with no rows throws NoSuchElementException. use closes the cursor
            // in both the success and the failure case. For example, ID 42 gives
            // Contacts.CONTENT_URI with /42 appended.
            val withAppendedId: Uri = ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI,
                requireContext().contentResolver.query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    arrayOf(ContactsContract.PhoneLookup._ID), null, null, null
                )!!.use { if (!it.moveToFirst()) throw NoSuchElementException(number); it.getLong(0) }
            )
            // ACTION_EDIT on a single contact URI opens that contact in an editor.
            val intent = Intent(Intent.ACTION_EDIT)
            intent.data = withAppendedId
            // Asks the contacts editor to close once saving completes, so the user comes back to
            // this screen.
            intent.putExtra("finishActivityOnSaveCompleted", true)
            startActivity(intent)
        } catch (e: Exception) {
            // Any exception in the try, including a SecurityException from the query, ends here.
            AppUtils.showToast(requireContext(), R.string.unknown_error_occurred)
        }
    }
    
    /**
     * Opens a mailto URI with subject and body extras. Only ActivityNotFoundException is caught,
     * and it shows nothing, unlike sendSms and openContactEditor, which show a toast. Other
     * exceptions propagate.
     */
    fun sendEmail() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse("mailto:your_email")
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, "your_subject")
            intent.putExtra(Intent.EXTRA_TEXT, "your_text")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
    
    /**
     * The bare sms: URI has no address, so a handling app opens with no recipient set, and
     * sms_body is empty.
     */
    fun sendSms() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse("sms:")
            )
            intent.putExtra("sms_body", "")
            startActivity(intent)
        } catch (e: Exception) {
            // Covers ActivityNotFoundException when no app handles sms:, as well as any other
            // exception from starting the activity.
            AppUtils.showToast(requireContext(), R.string.unknown_error_occurred)
        }
    }
    
    /**
     * Runs in three steps: prepareRestart on the application, then start SplashActivity, then
     * finish the host.
     */
    fun restartApp() {
        (requireActivity().application as MyApplication).prepareRestart(
            requireActivity()
        )
        // Started from the fragment while it is still attached. The splash screen goes on top of
        // the current activity, which is finished next.
        Intent(requireActivity(), SplashActivity::class.java).also { startActivity(it) }
        // Finishing the host removes it from the back stack, so going back from SplashActivity
        // does not return to it.
        requireActivity().finish()
    }
}
