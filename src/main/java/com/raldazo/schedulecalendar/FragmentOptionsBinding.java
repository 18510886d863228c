/*
 * Holds the views of the post-call options page so OptionsFragment can reach each row's icon and
 * label by field. The constructor keeps the root plus the icon and label of the calendar, edit,
 * mail, message and web rows. getRoot hands back the ConstraintLayout as the page's view.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the post-call options page (R.layout.fragment_options), built by OptionsFragment. */
public final class FragmentOptionsBinding implements CalendarItemBinding {
    /**
     * The view that getRoot returns, so the fragment takes this layout as its view.
     */
    public final ConstraintLayout root;
    public final ImageView calendarIcon;
    public final TextView calendarTxt;
    /**
     * The edit and message icons are AppCompatImageView, unlike the other three icons, so code
     * using them gets the AppCompat image API.
     */
    public final AppCompatImageView editIcon;
    public final TextView editTxt;
    public final ImageView mailIcon;
    public final TextView mailTxt;
    public final AppCompatImageView messageIcon;
    public final TextView messageTxt;
    public final ImageView webIcon;
    public final TextView webTxt;

    /** The root, then icon, label and row for calendar, edit, mail, message and web. */
    public FragmentOptionsBinding(ConstraintLayout root, ImageView calendarIcon, TextView calendarTxt,
            View calendarView, AppCompatImageView editIcon, TextView editTxt, View editView,
            ImageView mailIcon, TextView mailTxt, View mailView, AppCompatImageView messageIcon,
            TextView messageTxt, View messageView, ImageView webIcon, TextView webTxt, View webView) {
        this.root = root;
        this.calendarIcon = calendarIcon;
        this.calendarTxt = calendarTxt;
        this.editIcon = editIcon;
        this.editTxt = editTxt;
        this.mailIcon = mailIcon;
        this.mailTxt = mailTxt;
        this.messageIcon = messageIcon;
        this.messageTxt = messageTxt;
        this.webIcon = webIcon;
        this.webTxt = webTxt;
    }

    /**
     * Satisfies CalendarItemBinding, letting callers treat this binding like the app's other view
     * bindings.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
