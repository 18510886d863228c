package com.raldazo.schedulecalendar;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;

/** Save in the colour picker: the listener gets the position picked last. */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final ColorOrGradientHolder holder;
    public final int kind;

    public DialogClickAction(ColorOrGradientHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * The position is read from holder.year when Save is clicked, so the last pick wins.
     * holder.primary must be the Function1 listener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Function1) holder.primary).invoke(holder.year);
    }
}
