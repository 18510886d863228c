/*
 * Saved state for a text input's error. It writes the superclass state, the error text and a 1 or
 * 0 flag to a parcel, and reads them back in that same order.
 */
package com.raldazo.schedulecalendar;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

public final class TextInputSavedState extends AbsSavedState
{
    /**
     * Android finds this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<TextInputSavedState> CREATOR;
    public CharSequence error;
    public boolean hasError;
    
    static {
        CREATOR = (Parcelable.Creator)new SavedStateCreator(12);
    }
    
    public TextInputSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow writeToParcel's order: error first, then the flag. Reordering either
        // side corrupts the restored state.
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.hasError = (parcel.readInt() == 1);
    }
    
    /**
     * Used when saving; error stays null and hasError stays false until the caller sets them.
     */
    public TextInputSavedState(final Parcelable parcelable) {
        super(parcelable);
    }
    
    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + (Object)this.error + "}";
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        TextUtils.writeToParcel(this.error, parcel, n);
        parcel.writeInt(this.hasError ? 1 : 0);
    }
}
