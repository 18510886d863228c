/*
 * Binds the event colour picker dialog's layout: the root is cast to a ConstraintLayout, and its
 * RecyclerView is looked up by id once, when the binding is made.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the event colour picker dialog (R.layout.dialog_event_color). */
public final class EventColorBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    private EventColorBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.recyclerView = (RecyclerView) ViewFinder.findRequired(root, R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static EventColorBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and false, so the root comes back unattached and the caller
        // must place it, for example as a dialog's view.
        return bind(inflater.inflate(R.layout.dialog_event_color, null, false));
    }

    public static EventColorBinding bind(View root) {
        return new EventColorBinding(root);
    }
}
