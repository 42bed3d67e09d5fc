/*
 * Defines a tag carrying only a name string, parcelled as that one string, with JSON handled by
 * the Tag adapter.
 */
package rocks.tommylee.apps.maruneko.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(val name: String = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // writeToParcel never writes null because name is non-null, so the assertion holds
                // for parcels this class wrote.
                Tag(readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<Tag?>(size)
        }
    }
}
