/*
 * Carries an organizer's display name, self flag and email, filled from JSON by Gson under those
 * field names, and can be written to an Android Parcel or Java-serialized. writeToParcel and the
 * private Parcel constructor must keep the same field order: name, then the self marker and value,
 * then email.
 */
package com.raldazo.schedulecalendar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Organizer(@SerializedName("displayName") val displayName: String? = null,
                          @SerializedName("self") val self: Boolean? = null,
                          @SerializedName("email") val email: String? = null) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayName)
        // A nullable Boolean is written as a presence marker followed by its value
        if (self == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (self) 1 else 0)
        }
        out.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Organizer> = object : Parcelable.Creator<Organizer> {
            override fun createFromParcel(parcel: Parcel): Organizer {
                return Organizer(parcel)
            }

            override fun newArray(size: Int): Array<Organizer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A marker of 0 yields a null self; any other marker is followed by an int where nonzero means
     * true, so the pair 1,0 restores false.
     */
    private constructor(parcel: Parcel) : this(displayName = parcel.readString(),
        self = if (parcel.readInt() == 0) null else parcel.readInt() != 0, email = parcel.readString())
}
