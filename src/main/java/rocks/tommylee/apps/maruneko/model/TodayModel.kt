/*
 * Holds a single long time stamp with no default. It is parcelled by writing and reading that long
 * in the same order, and it is converted to JSON by its own adapter.
 */
package rocks.tommylee.apps.maruneko.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodayModel(val timeStamp: Long) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(timeStamp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TodayModel> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // A parcel holds nothing but the one long, so reading it back restores the whole
                // object.
                TodayModel(readLong())
            }

            override fun newArray(size: Int) = arrayOfNulls<TodayModel?>(size)
        }
    }
}
