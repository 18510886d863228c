/*
 * Models a JSON response with metadata strings and a list of ItemsItem entries, filled by Gson and
 * able to cross Parcel boundaries. writeToParcel writes the fields in a fixed order, and
 * createFromParcel must read them in exactly that order. Each list is preceded by a 0/1 presence
 * flag and, when present, its size. Items are written and read through ItemsItem's own parcel
 * methods.
 */
package com.raldazo.schedulecalendar.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class EventResponse(
    @field:SerializedName("summary")
    val summary: String? = null,
    @field:SerializedName("kind")
    val kind: String? = null,
    @field:SerializedName("defaultReminders")
    val defaultReminders: List<Any?>? = emptyList(),
    @field:SerializedName("nextSyncToken")
    val nextSyncToken: String? = null,
    @field:SerializedName("accessRole")
    val accessRole: String? = null,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("timeZone")
    val timeZone: String? = null,
    @field:SerializedName("etag")
    val etag: String? = null,
    @field:SerializedName("updated")
    val updated: String? = null,
    @field:SerializedName("items")
    val items: List<ItemsItem>? = null
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(summary)
        parcel.writeString(kind)
        // A 0 flag marks a null list so the reader can tell null from empty; for example, an empty
        // list writes 1 and then 0.
        if (defaultReminders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultReminders.size)
            for (item in defaultReminders) {
                // writeValue stores each element's type with it so readValue can rebuild the
                // element.
                parcel.writeValue(item)
            }
        }
        parcel.writeString(nextSyncToken)
        parcel.writeString(accessRole)
        parcel.writeString(description)
        parcel.writeString(timeZone)
        parcel.writeString(etag)
        parcel.writeString(updated)
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                // Each item writes itself inline, so createFromParcel must read it back with
                // ItemsItem.CREATOR at the same position.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventResponse> {
        override fun createFromParcel(parcel: Parcel): EventResponse {
            return EventResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    // Mirrors the presence flag and size written for defaultReminders; a 0 flag
                    // skips the size read and yields null.
                    if (it.readInt() != 0) {
                        val readInt = it.readInt()
                        return@let ArrayList<Any?>(readInt).apply {
                            for (i in 0 until readInt) {
                                add(it.readValue(EventResponse::class.java.classLoader))
                            }
                        }
                    }
                    // Reached only when the flag was 0, because the list branch has already
                    // returned from the let.
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    if (it.readInt() != 0) {
                        val readInt = it.readInt()
                        return@let ArrayList<ItemsItem>(readInt).apply {
                            for (i in 0 until readInt) {
                                // Each element reads exactly the fields its writeToParcel wrote,
                                // which leaves the parcel positioned at the next item.
                                add(ItemsItem.CREATOR.createFromParcel(it))
                            }
                        }
                    }
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<EventResponse?> {
            return arrayOfNulls(size)
        }
    }
}
