// Parcel creator of BadgeAttributes: reads the fields back in the order writeToParcel writes them.
package com.raldazo.schedulecalendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class StateCreator implements Parcelable.Creator<BadgeAttributes> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final BadgeAttributes createFromParcel(Parcel parcel) {
        // The argument 0 only builds the object. Every field set below is then overwritten from
        // the parcel.
        BadgeAttributes state = new BadgeAttributes(0);
        // Each read takes the next value from the parcel. Moving, adding or dropping one read
        // shifts every later value into the wrong field, with no error unless a cast fails.
        state.resId = parcel.readInt();
        // Boxed values come back through readSerializable, so these fields are Integer, not int.
        // If the writer put some other type in this slot, the cast throws ClassCastException.
        state.backgroundColor = (Integer) parcel.readSerializable();
        state.badgeTextColor = (Integer) parcel.readSerializable();
        state.badgeGravity = (Integer) parcel.readSerializable();
        state.horizontalOffset = (Integer) parcel.readSerializable();
        state.verticalOffset = (Integer) parcel.readSerializable();
        state.horizontalOffsetWithText = (Integer) parcel.readSerializable();
        state.verticalOffsetWithText = (Integer) parcel.readSerializable();
        // alpha, number, maxCharacterCount, maxNumber and padding are read as plain ints, so the
        // writer must use writeInt at these exact positions.
        state.alpha = parcel.readInt();
        // readString may return null, and that null is stored as is.
        state.contentDescription = parcel.readString();
        state.number = parcel.readInt();
        state.maxCharacterCount = parcel.readInt();
        state.maxNumber = parcel.readInt();
        state.contentDescriptionNumberless = parcel.readString();
        state.contentDescriptionText = parcel.readString();
        state.padding = parcel.readInt();
        state.badgeColor = (Integer) parcel.readSerializable();
        state.badgeTextAppearance = (Integer) parcel.readSerializable();
        state.tintColor = (Integer) parcel.readSerializable();
        state.iconTint = (Integer) parcel.readSerializable();
        state.strokeColor = (Integer) parcel.readSerializable();
        state.strokeWidth = (Integer) parcel.readSerializable();
        state.cornerRadius = (Integer) parcel.readSerializable();
        state.paddingEnd = (Integer) parcel.readSerializable();
        state.elevation = (Integer) parcel.readSerializable();
        state.paddingStart = (Integer) parcel.readSerializable();
        // autoVisible, locale and visible are also read with readSerializable and cast to their
        // boxed types.
        state.autoVisible = (Boolean) parcel.readSerializable();
        state.locale = (Locale) parcel.readSerializable();
        state.visible = (Boolean) parcel.readSerializable();
        return state;
    }

    @Override
    public final BadgeAttributes[] newArray(int size) {
        // Returns an array of the requested size whose slots all start as null.
        return new BadgeAttributes[size];
    }
}
