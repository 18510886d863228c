// Parcel creator of TextInputSavedState, reading with the given class loader.
package com.raldazo.schedulecalendar;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<TextInputSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final TextInputSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new TextInputSavedState(parcel, classLoader);
    }

    @Override
    public final TextInputSavedState createFromParcel(Parcel parcel) {
        // Without a loader argument, null is passed as the class loader. Both paths build the
        // state straight from the parcel.
        return new TextInputSavedState(parcel, null);
    }

    @Override
    public final TextInputSavedState[] newArray(int size) {
        // Returns an array of the requested size whose slots all start as null.
        return new TextInputSavedState[size];
    }
}
