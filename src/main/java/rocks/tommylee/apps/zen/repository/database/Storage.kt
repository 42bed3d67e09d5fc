/*
 * Holds an id, a key, an optional string value and a timestamp, and writes them to and reads them
 * back from an Android Parcel in that same order.
 */
package rocks.tommylee.apps.zen.repository.database

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Storage(
    @JvmField val id: Int = 0,

    @JvmField val key: String,

    @JvmField val value: String? = "",

    @JvmField val timestamp: String

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Storage> = object : Parcelable.Creator<Storage> {
            override fun createFromParcel(parcel: Parcel): Storage {
                return Storage(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Storage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
