/*
 * Wraps a nullable date string that Gson reads from JSON and that can travel through a Parcel or
 * Java serialization.
 */
package com.raldazo.schedulecalendar.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class End(
    @field:SerializedName("date")
    val date: String? = null
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<End> {
        override fun createFromParcel(parcel: Parcel): End {
            // Reads back the single string written by writeToParcel, so a null date comes back as
            // null.
            return End(parcel.readString())
        }

        override fun newArray(size: Int): Array<End?> {
            return arrayOfNulls(size)
        }
    }
}
