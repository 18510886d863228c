/*
 * Holds one holiday event that Gson fills from JSON, and that can also travel in a Parcel or be
 * Java-serialized. writeToParcel writes the three strings first. Then, for start, end and
 * organizer in that order, it writes either a 1 followed by the object's own fields or a lone 0.
 * CREATOR reads back in exactly that order, so adding or reordering a field means changing both
 * sides together.
 */
package com.raldazo.schedulecalendar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One event of a holiday calendar response; Gson fills the fields from their JSON names.
 */
data class ItemsItem(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("summary") val summary: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("start") val start: Start? = null,
    @field:SerializedName("end") val end: End? = null,
    @field:SerializedName("organizer") val organizer: Organizer? = null
) : Parcelable, Serializable {

    /** Written in constructor order; a null object is marked by a 0 before it. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(summary)
        parcel.writeString(description)
        writeNullable(parcel, start, flags)
        writeNullable(parcel, end, flags)
        writeNullable(parcel, organizer, flags)
    }

    /**
     * The flag lets the reader tell null from present before it hands the parcel to the nested
     * CREATOR, which would otherwise read fields that were never written.
     */
    private fun writeNullable(parcel: Parcel, value: Parcelable?, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemsItem> = object : Parcelable.Creator<ItemsItem> {
            // Any nonzero flag counts as present, and each nested CREATOR consumes exactly what
            // that object's writeToParcel wrote, which keeps the following fields aligned.
            override fun createFromParcel(parcel: Parcel): ItemsItem = ItemsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Start.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) End.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Organizer.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<ItemsItem?> = arrayOfNulls(size)
        }
    }
}
