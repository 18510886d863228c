/*
 * Supplies a MenuBuilder's items to a list view. Depending on overflowOnly, it shows either only
 * the items not shown as actions or every visible item. The menu's expanded item is left out:
 * findExpandedIndex records its position, getCount subtracts one from the size, and getItem shifts
 * later positions past it. That position is computed at construction and again on every
 * notifyDataSetChanged, so callers must notify after the menu changes. getView inflates or reuses
 * a row and binds it to the item at that position.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public final class MenuAdapter
extends BaseAdapter {
    /**
     * When true, each bound row is told to show its icon; false leaves the row unchanged.
     */
    public boolean forceShowIcon;
    /**
     * Position of the expanded item in the non-action list, or -1 when there is none or it is not
     * found there.
     */
    public int expandedIndex = -1;
    public final boolean overflowOnly;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    /**
     * Layout inflated for new rows; its root must be a ListMenuItemView that also implements
     * MenuView.ItemView, or the casts in getView fail.
     */
    public final int itemLayoutRes;

    public MenuAdapter(final MenuBuilder menu, final LayoutInflater inflater, final boolean overflowOnly, final int itemLayoutRes) {
        this.overflowOnly = overflowOnly;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        this.findExpandedIndex();
    }

    public final void findExpandedIndex() {
        final MenuBuilder menu = this.menu;
        final MenuItemImpl expanded = menu.getExpandedItem();
        if (expanded != null) {
            // flagActionItems runs first so the non-action list reflects the current split between
            // action and overflow items.
            menu.flagActionItems();
            final ArrayList items = menu.getNonActionItems();
            final int size = items.size();
            for (int i = 0; i < size; i++) {
                if ((MenuItemImpl) items.get(i) == expanded) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(int n) {
        final MenuBuilder menu = this.menu;
        ArrayList list;
        if (this.overflowOnly) {
            menu.flagActionItems();
            list = menu.getNonActionItems();
        }
        else {
            list = menu.getVisibleItems();
        }
        // the expanded item is hidden, so later positions shift by one
        final int expanded = this.expandedIndex;
        // For example, with expandedIndex 2, positions 0 and 1 map to themselves and position 2
        // returns the item at 3.
        if (expanded >= 0 && n >= expanded) {
            n += 1;
        }
        return (MenuItemImpl) list.get(n);
    }

    @Override
    public final int getCount() {
        final MenuBuilder menu = this.menu;
        ArrayList list;
        if (this.overflowOnly) {
            menu.flagActionItems();
            list = menu.getNonActionItems();
        }
        else {
            list = menu.getVisibleItems();
        }
        if (this.expandedIndex < 0) {
            return list.size();
        }
        // With five items and an expanded item, the count is four.
        return list.size() - 1;
    }

    @Override
    public final long getItemId(final int n) {
        return n;
    }

    @Override
    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        View inflate;
        if ((inflate = view) == null) {
            inflate = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        final int groupId = this.getItem(n).getGroupId();
        final int previous = n - 1;
        // Position 0 is compared with its own group, so the first row never gets a divider; later
        // rows get one when the menu enables group dividers and the group id changes.
        final int previousGroupId = previous >= 0 ? this.getItem(previous).getGroupId() : groupId;
        final ListMenuItemView listMenuItemView = (ListMenuItemView)inflate;
        listMenuItemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != previousGroupId);
        final MenuView.ItemView itemView = (MenuView.ItemView)inflate;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemView.initialize(this.getItem(n), 0);
        return inflate;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputing first keeps getCount and getItem consistent with the menu before the list
        // asks for new rows.
        this.findExpandedIndex();
        super.notifyDataSetChanged();
    }
}
