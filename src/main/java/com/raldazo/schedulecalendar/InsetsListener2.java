package com.raldazo.schedulecalendar;

/** The screens' other name for InsetsListener: pads a screen's root by the system bars. */
public final class InsetsListener2 extends InsetsListener {
    public InsetsListener2(int mode) {
        super(mode);
    }
}
