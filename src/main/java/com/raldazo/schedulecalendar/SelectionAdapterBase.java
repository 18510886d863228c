/*
 * Base RecyclerView adapter for lists whose rows can be selected under an ActionMode. Subclasses
 * supply the rows, an Integer key for each position, whether a row is selectable, and the total
 * count. toggleItem adds or removes a key in selectedIds, redraws that row, and can refresh the
 * "selected / total" counter. It ends the action mode once nothing is left selected. Theme colours
 * are read once in the constructor, so they do not follow later theme changes.
 */
package com.raldazo.schedulecalendar;

import android.content.res.Resources;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.color.MaterialColors;
import androidx.core.content.ContextCompat;

public abstract class SelectionAdapterBase extends RecyclerView.Adapter<SelectionAdapterBase.BaseViewHolder> {
    /**
     * Null while no selection mode is active; the methods below check for null before using it.
     */
    public ActionMode actionMode;
    public TextView counterView;
    public final BaseActivity activity;
    public final Function1 callbacks;
    public final MyRecyclerView recyclerView;
    public final LayoutInflater layoutInflater;
    public final Resources resources;
    public final ThemePreferences themeHelper;
    /**
     * Holds the keys of selected rows, not their positions, in the order they were selected.
     */
    public final LinkedHashSet selectedIds;
    public final int navigationBarColor;
    public final int selectedItemColor;
    public final int statusBarColor;
    public final int textColorPrimary;
    public final SelectionActionModeCallback actionModeCallback;
    public int totalCountCache;

    public SelectionAdapterBase(BaseActivity baseActivity, MyRecyclerView myRecyclerView, Function1 resultCallback) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        this.activity = baseActivity;
        this.recyclerView = myRecyclerView;
        this.callbacks = resultCallback;
        this.themeHelper = SyncHelper.getConfig(baseActivity);
        Resources resources = baseActivity.getResources();
        Intrinsics.checkNotNull(resources);
        this.resources = resources;
        LayoutInflater layoutInflater = baseActivity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        this.layoutInflater = layoutInflater;
        this.textColorPrimary = AppUtils.getTextColor(baseActivity);
        AppUtils.getBackgroundColor(baseActivity);
        this.statusBarColor = AppUtils.getHighlightColor(baseActivity);
        AppUtils.getSecondaryColor(baseActivity);
        this.navigationBarColor = AppUtils.getSecondaryColor(baseActivity);
        AdUtils.contrastColor(this.statusBarColor);
        // The system theme takes the colorSurfaceContainer attribute; otherwise the cardColor
        // resource is used.
        this.selectedItemColor = SyncHelper.getConfig(baseActivity).isUsingSystemTheme() ? MaterialColors.getColor(baseActivity, R.attr.colorSurfaceContainer, "") : ContextCompat.getColor(baseActivity, R.color.cardColor);
        this.selectedIds = new LinkedHashSet();
        this.totalCountCache = -1;
        this.actionModeCallback = new SelectionActionModeCallback(this);
    }

    public abstract void bindView(int i);

    public abstract int getItemCount();

    public abstract int getItemIndex(int position);

    public abstract Integer getItemKey(int position);

    public abstract int getTotalCount();

    public abstract boolean isSelectable(int position);

    public abstract void prepareMenu(Menu menu);

    public final void toggleItem(boolean select, int position, boolean notify) {
        // Only selecting is refused for unselectable rows; they can still be deselected.
        if (select && !isSelectable(position)) {
            return;
        }

        Integer itemKey = this.getItemKey(position);
        // A position without a key (null) is ignored entirely.
        if (itemKey != null) {
            AbstractCollection selection = this.selectedIds;
            // Nothing happens when the key is already in the requested state, so repeated toggles
            // cause no redraw or counter update.
            if (select && selection.contains(itemKey) || !select && !selection.contains(itemKey)) {
                return;
            }

            if (select) {
                selection.add(itemKey);
            } else {
                selection.remove(itemKey);
            }

            this.notifyItemChanged(position);
            // With notify false the counter stays stale until updateCounter is called.
            if (notify) {
                updateCounter();
            }

            // An empty selection finishes the action mode even when notify is false.
            if (this.selectedIds.isEmpty()) {
                ActionMode actionMode = this.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
        }
    }

    public final void updateCounter() {
        int totalCount = getTotalCount();
        // The selected count is capped at the total, so 5 selected out of a total of 3 shows "3 /
        // 3".
        int realCount = Math.min(this.selectedIds.size(), totalCount);

        TextView textView = this.counterView;
        CharSequence current = textView != null ? textView.getText() : null;

        String newText = realCount + " / " + totalCount;

        // setText and invalidate run only when the text changes; invalidate makes the action mode
        // prepare its menu again.
        if (!Intrinsics.areEqual(current, newText)) {
            TextView view = this.counterView;
            if (view != null) {
                view.setText(newText);
            }

            ActionMode actionMode = this.actionMode;
            if (actionMode != null) {
                actionMode.invalidate();
            }
        }
    }

    /** The menu that the action mode shows (0: none). */
    public abstract int getActionMenuId();

    /** The rows that select-all walks through. */
    public final int countItems() {
        return getItemCount();
    }

    /** The holder of a row of this adapter. */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }
}
