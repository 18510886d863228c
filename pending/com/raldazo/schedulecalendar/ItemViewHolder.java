package com.raldazo.schedulecalendar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder extends RowViewHolder {
    public final CursorQueryTask binding;

    public ItemViewHolder(CursorQueryTask cursorQueryTask) {
        // The binding's root must be a ConstraintLayout; it becomes the row view.
        super((ConstraintLayout) cursorQueryTask.root);
        this.binding = cursorQueryTask;
    }
}
