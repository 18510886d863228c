/*
 * Holds the views of the add-holidays screen under the names its code reads. The constructor takes
 * each view under its layout id name and stores it in a field named for its role. Screens and
 * callbacks then reach the views through these fields. getRoot gives the whole inflated layout.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Views of the add-holidays screen (R.layout.activity_add_holiday), under the names
 * AddHolidayActivity and FilterTextWatcher read. AddHolidayLambda builds it as
 * ActivityAddHolidayBinding.
 */
public class AddHolidayBinding implements BaseBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout main;
    public final AppCompatImageView backButton;
    public final MyTextView titleText;
    public final AppCompatImageView doneButton;
    public final MaterialCardView searchCard;
    public final AppCompatImageView headerIcon;
    public final MyEditText searchField;
    public final AppCompatImageView searchIcon;
    public final AppCompatImageView imgSearchClose;
    public final MyTextView subtitleText;
    /**
     * AdLoadCallback makes adLabel and adContainer visible together when the intro native ad
     * arrives late, then shows the ad inside adContainer.
     */
    public final MaterialDivider adLabel;
    public final FrameLayout adContainer;

    /**
     * Parameters follow the layout's id names, not the field order, so a caller must match each
     * view to its parameter name, not its position among the fields.
     */
    protected AddHolidayBinding(ConstraintLayout rootLayout, MaterialCardView cardSearch, MyEditText edtSearch,
            FrameLayout frameNative, AppCompatImageView icBack, AppCompatImageView icClose,
            AppCompatImageView icDone, AppCompatImageView icSearchStart, ConstraintLayout main,
            MyRecyclerView recyclerViewCountries, MyTextView textViewNoSearchResultFound,
            MyTextView tvTitleToolbar, MaterialDivider viewADs) {
        this.rootView = rootLayout;
        this.main = main;
        this.backButton = icBack;
        this.titleText = tvTitleToolbar;
        this.doneButton = icDone;
        this.searchCard = cardSearch;
        this.headerIcon = icSearchStart;
        this.searchField = edtSearch;
        this.searchIcon = icClose;
        this.imgSearchClose = icClose;
        // subtitleText holds the view that shows the no-search-result message.
        this.subtitleText = textViewNoSearchResultFound;
        this.adLabel = viewADs;
        this.adContainer = frameNative;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
