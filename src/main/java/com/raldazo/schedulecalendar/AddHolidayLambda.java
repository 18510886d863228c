/*
 * Builds one of several zero-argument results for AddHolidayActivity, with the integer mode given
 * at construction choosing which one invoke produces. Mode 0 appends every event type title from
 * the DAO to the activity's title list, logs both lists, then posts AddHolidayUiTask to the UI
 * thread. Mode 1 inflates the activity layout and looks up each required child view, returning an
 * ActivityAddHolidayBinding or throwing when one is absent. Mode 2 returns the activity's
 * view-model factory and mode 3 its view-model store. Any other mode returns the launching
 * intent's extras bundle, which can be null.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldazo.schedulecalendar.models.EventType;
import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

// Zero-argument callbacks of AddHolidayActivity, selected by mode.
public final class AddHolidayLambda extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke: 0 to 3 each have their own case, and every other value,
     * negative ones included, reaches the default extras branch.
     */
    public final int mode;
    public final AddHolidayActivity activity;

    public AddHolidayLambda(AddHolidayActivity activity, int mode) {
        // The arity passed to Lambda is zero, matching Function0's no-argument invoke.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                AddHolidayActivity activity = this.activity;
                // The activity's own list is appended to rather than replaced, so existing entries
                // stay and each run of mode 0 adds another copy of every title.
                ArrayList list = activity.eventTypeTitles;
                Iterable<EventType> eventTypes = (Iterable) SyncHelper.getEventTypesDao(activity).getEventTypes();
                // The capacity is only a hint: the collection's size when the DAO result is a
                // Collection, otherwise 10.
                ArrayList titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventTypes, 10));
                for (EventType type : eventTypes) {
                    titles.add(type.getTitle());
                }
                list.addAll(titles);
                // countryList is logged but not filled here, so it shows whatever the activity
                // already holds.
                DebugLog.log("Country List ====> " + activity.countryList);
                DebugLog.log("EventType List ====> " + activity.eventTypeTitles);
                // The UI task is posted only after the titles are in the list, so it sees the
                // filled list.
                activity.runOnUiThread(new AddHolidayUiTask(activity, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // With a null parent and attachToRoot false, the inflated root is returned
                // detached, and the caller decides where it is shown.
                View view = layoutInflater.inflate(R.layout.activity_add_holiday, null, false);
                // id always holds the view currently being looked up, so when a lookup fails the
                // exception names that view; for example, if edtSearch is absent, id is
                // R.id.edtSearch at the throw.
                int id = R.id.cardSearch;
                MaterialCardView cardSearch = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardSearch);
                if (cardSearch != null) {
                    id = R.id.edtSearch;
                    MyEditText edtSearch = (MyEditText) ViewBindings.findChildViewById(view, R.id.edtSearch);
                    if (edtSearch != null) {
                        id = R.id.frameNative;
                        FrameLayout frameNative = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameNative);
                        if (frameNative != null) {
                            id = R.id.icBack;
                            AppCompatImageView icBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icBack);
                            if (icBack != null) {
                                id = R.id.icClose;
                                AppCompatImageView icClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icClose);
                                if (icClose != null) {
                                    id = R.id.icDone;
                                    AppCompatImageView icDone = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icDone);
                                    if (icDone != null) {
                                        id = R.id.icSearchStart;
                                        AppCompatImageView icSearchStart = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                R.id.icSearchStart);
                                        if (icSearchStart != null) {
                                            id = R.id.loutAds;
                                            // loutAds, toolbar and toolbarColor must exist for the
                                            // binding to succeed, but only their presence is
                                            // checked; they are not passed to the binding.
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.loutAds) != null) {
                                                // The inflated root is cast to ConstraintLayout and
                                                // passed twice to the binding, once as its root and
                                                // once as a named field.
                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                id = R.id.recyclerView_countries;
                                                MyRecyclerView recyclerViewCountries = (MyRecyclerView) ViewBindings.findChildViewById(view,
                                                        R.id.recyclerView_countries);
                                                if (recyclerViewCountries != null) {
                                                    id = R.id.textView_noSearchResultFound;
                                                    MyTextView textViewNoSearchResultFound = (MyTextView) ViewBindings.findChildViewById(view,
                                                            R.id.textView_noSearchResultFound);
                                                    if (textViewNoSearchResultFound != null) {
                                                        id = R.id.toolbar;
                                                        if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                            id = R.id.toolbarColor;
                                                            if ((MaterialDivider) ViewBindings.findChildViewById(view, R.id.toolbarColor)
                                                                    != null) {
                                                                id = R.id.tvTitleToolbar;
                                                                MyTextView tvTitleToolbar = (MyTextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvTitleToolbar);
                                                                if (tvTitleToolbar != null) {
                                                                    id = R.id.viewADs;
                                                                    MaterialDivider viewADs = (MaterialDivider) ViewBindings.findChildViewById(view,
                                                                            R.id.viewADs);
                                                                    if (viewADs != null) {
                                                                        // Reached only when all thirteen lookups succeeded,
                                                                        // so every argument is non-null.
                                                                        return new ActivityAddHolidayBinding(rootLayout, cardSearch, edtSearch,
                                                                                frameNative, icBack, icClose, icDone, icSearchStart, rootLayout,
                                                                                recyclerViewCountries, textViewNoSearchResultFound,
                                                                                tvTitleToolbar, viewADs);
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
                // Reached only after some lookup returned null; getResourceName turns the id left
                // over from that failed lookup into a readable name for the message.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2:
                return this.activity.getDefaultViewModelProviderFactory();
            case 3:
                return this.activity.getViewModelStore();
            default:
                // Bundle extras from the launching intent, or null when it carried none.
                return this.activity.getIntent().getExtras();
        }
    }
}
