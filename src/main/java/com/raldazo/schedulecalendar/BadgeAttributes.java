/*
 * Parcelable holder for badge display settings: colors, gravity, offsets, alpha, counters, content
 * descriptions, locale and visibility. Most fields are boxed so that null can mean unset.
 * writeToParcel writes them with writeSerializable so a null value survives the trip. Reading back
 * goes through CREATOR, which must consume the values in exactly the order writeToParcel writes
 * them.
 */
package com.raldazo.schedulecalendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeAttributes implements Parcelable {
    /**
     * A change to the write order below must be matched in the reader this creator uses.
     */
    public static final Parcelable.Creator<BadgeAttributes> CREATOR = new StateCreator(3);
    public Integer tintColor;
    public Integer iconTint;
    public Integer strokeColor;
    public Integer strokeWidth;
    public Integer cornerRadius;
    public Integer elevation;
    public Integer paddingStart;
    public Integer paddingEnd;
    public Boolean visible;
    public int resId;
    public Integer backgroundColor;
    public Integer badgeTextColor;
    public Integer badgeGravity;
    public Integer horizontalOffset;
    public Integer verticalOffset;
    public Integer horizontalOffsetWithText;
    public Integer verticalOffsetWithText;
    public String contentDescription;
    public Locale locale;
    public String contentDescriptionNumberless;
    public CharSequence contentDescriptionText;
    public int padding;
    public int extraPadding;
    public Integer badgeColor;
    public Integer badgeTextAppearance;
    public int alpha;
    public int number;
    public int maxCharacterCount;
    public int maxNumber;
    public Boolean autoVisible;

    /**
     * Defaults: alpha 255 is fully opaque, the three counters start at -2 and autoVisible is true.
     * Every other boxed field stays null.
     */
    public BadgeAttributes() {
        this.alpha = 255;
        this.number = -2;
        this.maxCharacterCount = -2;
        this.maxNumber = -2;
        this.autoVisible = Boolean.TRUE;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The write order is fixed here, not by the order the fields are declared; for example,
     * paddingEnd is written before elevation and paddingStart. Plain ints use writeInt. The
     * CharSequence is flattened to a String, so any styling is lost.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resId);
        parcel.writeSerializable(this.backgroundColor);
        parcel.writeSerializable(this.badgeTextColor);
        parcel.writeSerializable(this.badgeGravity);
        parcel.writeSerializable(this.horizontalOffset);
        parcel.writeSerializable(this.verticalOffset);
        parcel.writeSerializable(this.horizontalOffsetWithText);
        parcel.writeSerializable(this.verticalOffsetWithText);
        parcel.writeInt(this.alpha);
        parcel.writeString(this.contentDescription);
        int numberValue = this.number;
        parcel.writeInt(numberValue);
        parcel.writeInt(this.maxCharacterCount);
        int maxNumberValue = this.maxNumber;
        parcel.writeInt(maxNumberValue);
        String noText = null;
        String numberless = this.contentDescriptionNumberless;
        parcel.writeString(numberless == null ? null : numberless.toString());
        CharSequence charSequence = this.contentDescriptionText;
        parcel.writeString(charSequence != null ? charSequence.toString() : noText);
        parcel.writeInt(this.padding);
        parcel.writeSerializable(this.badgeColor);
        parcel.writeSerializable(this.badgeTextAppearance);
        parcel.writeSerializable(this.tintColor);
        parcel.writeSerializable(this.iconTint);
        parcel.writeSerializable(this.strokeColor);
        parcel.writeSerializable(this.strokeWidth);
        parcel.writeSerializable(this.cornerRadius);
        parcel.writeSerializable(this.paddingEnd);
        parcel.writeSerializable(this.elevation);
        parcel.writeSerializable(this.paddingStart);
        parcel.writeSerializable(this.autoVisible);
        parcel.writeSerializable(this.locale);
        parcel.writeSerializable(this.visible);
    }

    /**
     * Unlike the no-argument constructor, this one sets no defaults, so alpha and the counters are
     * 0 and autoVisible is null.
     */
    public BadgeAttributes(int i) {
    }
}
