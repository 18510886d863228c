/*
 * Binds the views of the location picker layout to named fields. inflate builds the view tree with
 * no parent, and bind looks up each required child by id and casts it. The constructor then stores
 * those children under the field names that callers read.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.simplemobiletools.commons.views.MyTextView;

/** Views of the location picker (R.layout.activity_map), under the names MapActivity reads. */
public final class MapBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final MyTextView title;
    public final AppCompatImageView doneButton;
    public final MaterialDivider divider;
    public final ConstraintLayout bottomLayout;
    public final MaterialCardView addressCard;
    public final MyTextView subtitle;

    /** Arguments in the order DispatchLambda 9 passes them. */
    public MapBinding(ConstraintLayout root, MaterialCardView btnLocation, AppCompatImageView icBack,
            AppCompatImageView icDone, ConstraintLayout loutBottom, MyTextView tvSelectAddress,
            MyTextView tvTitleToolbar) {
        this.root = root;
        // The parameters keep the layout's id names but are stored under other field names:
        // btnLocation becomes addressCard, tvSelectAddress becomes subtitle and tvTitleToolbar
        // becomes title.
        this.addressCard = btnLocation;
        this.backButton = icBack;
        this.doneButton = icDone;
        this.bottomLayout = loutBottom;
        this.subtitle = tvSelectAddress;
        this.title = tvTitleToolbar;
        // The divider is not a constructor argument; it is found by id with findViewById on the
        // root, which gives null if the id is absent.
        this.divider = root.findViewById(R.id.toolbarColor);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static MapBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the root's layout_ attributes
        // are not applied until a caller adds the view to a container.
        return bind(inflater.inflate(R.layout.activity_map, null, false));
    }

    public static MapBinding bind(View root) {
        // These three ids go through ViewFinder only for the lookup; their results are not kept,
        // and only toolbarColor is reached again, by the constructor.
        ViewFinder.findRequired(root, R.id.btnDone);
        ViewFinder.findRequired(root, R.id.toolbar);
        ViewFinder.findRequired(root, R.id.toolbarColor);
        // Each cast must match the view class the layout declares for that id, or a
        // ClassCastException is thrown here.
        return new MapBinding((ConstraintLayout) root, (MaterialCardView) ViewFinder.findRequired(root, R.id.btnLocation),
                (AppCompatImageView) ViewFinder.findRequired(root, R.id.icBack),
                (AppCompatImageView) ViewFinder.findRequired(root, R.id.icDone),
                (ConstraintLayout) ViewFinder.findRequired(root, R.id.loutBottom),
                (MyTextView) ViewFinder.findRequired(root, R.id.tvSelectAddress),
                (MyTextView) ViewFinder.findRequired(root, R.id.tvTitleToolbar));
    }
}
