/*
 * Inflates or wraps the details screen's root view. All view handling lives in DetailsBinding, and
 * this class supplies only the factory methods.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The binding DetailsActivityAction 2 inflates for R.layout.activity_details; DetailsActivity reads it as DetailsBinding. */
public final class ActivityDetailsBinding extends DetailsBinding {

    private ActivityDetailsBinding(View root) {
        super(root);
    }

    public static ActivityDetailsBinding inflate(LayoutInflater inflater) {
        // Shorthand with no parent: the view is inflated detached and never added anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDetailsBinding bind(View root) {
        return new ActivityDetailsBinding(root);
    }
}
