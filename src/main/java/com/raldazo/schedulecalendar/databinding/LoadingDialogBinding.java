/*
 * Pairs the inflated dialog_loading root with its title view, so the dialog's text can be set
 * through tvTitle.
 */
package com.raldazo.schedulecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.ViewFinder;

/** View binding of dialog_loading: the wait shown while the interstitial after the welcome step loads. */
public final class LoadingDialogBinding {
    public final LinearLayout root;
    public final TextView tvTitle;

    public LoadingDialogBinding(LinearLayout root, TextView tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }

    /**
     * Casts the inflated view to LinearLayout, so the layout's root must stay a LinearLayout. The
     * title is looked up under R.id.tvTitle through ViewFinder.findRequired and cast to TextView.
     */
    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_loading, parent, attachToParent);
        return new LoadingDialogBinding((LinearLayout) view, (TextView) ViewFinder.findRequired(view, R.id.tvTitle));
    }
}
