/*
 * Binds the add-holiday screen. Every view passes unchanged to AddHolidayBinding, and the search
 * field is also kept in a field of its own. Callers holding this concrete type can then reach
 * edtSearch without going through the superclass.
 */
package com.raldazo.schedulecalendar;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

/** The binding AddHolidayLambda builds for R.layout.activity_add_holiday (arguments in its order). */
public final class ActivityAddHolidayBinding extends AddHolidayBinding {
    /**
     * This is the same MyEditText object that the constructor passes to the superclass as its
     * third argument.
     */
    public final MyEditText edtSearch;

    public ActivityAddHolidayBinding(ConstraintLayout rootLayout, MaterialCardView cardSearch, MyEditText edtSearch,
            FrameLayout frameNative, AppCompatImageView icBack, AppCompatImageView icClose,
            AppCompatImageView icDone, AppCompatImageView icSearchStart, ConstraintLayout main,
            MyRecyclerView recyclerViewCountries, MyTextView textViewNoSearchResultFound,
            MyTextView tvTitleToolbar, MaterialDivider viewADs) {
        super(rootLayout, cardSearch, edtSearch, frameNative, icBack, icClose, icDone, icSearchStart, main,
                recyclerViewCountries, textViewNoSearchResultFound, tvTitleToolbar, viewADs);
        // It is set only after super runs, as Java requires. Code in the superclass constructor
        // therefore sees this field still null.
        this.edtSearch = edtSearch;
    }
}
