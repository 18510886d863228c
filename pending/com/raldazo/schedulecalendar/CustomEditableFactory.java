package com.raldazo.schedulecalendar;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {

    public static volatile CustomEditableFactory instance;
    public static final Object lock;
    public static Class editableClass;

    static {
        lock = new Object();
    }

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        // Read once into a local, so the null check and the use see the same class.
        Class editableClass = CustomEditableFactory.editableClass;
        return editableClass != null ? new ClassEditable(editableClass, charSequence) :
                super.newEditable(charSequence);
    }
}
