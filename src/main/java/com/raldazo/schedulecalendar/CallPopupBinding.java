/*
 * Inflates the call popup layout and holds its root and its two panels. Callers pick inflate, with
 * or without a parent, or bind for a view that is already inflated.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Views of the call popup (R.layout.call_popup): a first panel and the one that replaces it. */
public final class CallPopupBinding implements CalendarItemBinding {
    public final LinearLayout root;
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;

    private CallPopupBinding(View root) {
        this.root = (LinearLayout) root;
        this.primaryLayout = (LinearLayout) ViewFinder.findRequired(root, R.id.primaryLayout);
        this.secondaryLayout = (LinearLayout) ViewFinder.findRequired(root, R.id.secondaryLayout);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CallPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and only added by hand afterwards; the parent
        // still supplies the root's layout params. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.call_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallPopupBinding bind(View root) {
        // Both panels are looked up once, here, when the binding is built.
        return new CallPopupBinding(root);
    }
}
