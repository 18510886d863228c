/*
 * Wraps one optional date string, filled from the JSON field "date" by Gson, and can be sent as a
 * Parcel or Java-serialized. The Parcel form is only that string, so writeToParcel and the private
 * constructor match trivially, and a null date comes back as null.
 */
package com.raldazo.schedulecalendar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Start(@SerializedName("date") val date: String? = null) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Start> = object : Parcelable.Creator<Start> {
            override fun createFromParcel(parcel: Parcel): Start {
                return Start(parcel)
            }

            override fun newArray(size: Int): Array<Start?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(date = parcel.readString())
}
