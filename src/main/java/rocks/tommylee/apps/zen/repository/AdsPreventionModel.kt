/*
 * Holds whether ad prevention is on along with a timestamp, and can be turned into JSON through
 * Moshi or into a Parcel by hand. writeToParcel and CREATOR must agree on field order: the boolean
 * as an int first, then the long.
 */
package rocks.tommylee.apps.zen.repository

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Data Holder class
 *
 * @param preventionActivated true means no ads,
 * false means yes ads
 * @param lastTimeStamp The last recorded timestamp
 */
@JsonClass(generateAdapter = true)
data class AdsPreventionModel(var preventionActivated: Boolean = false, var lastTimeStamp: Long = 0) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (preventionActivated) 1 else 0)
        out.writeLong(lastTimeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsPreventionModel> =
            object : Parcelable.Creator<AdsPreventionModel> {
                // Reads in the same order writeToParcel wrote; swapping the two reads would
                // misparse the data.
                override fun createFromParcel(parcel: Parcel): AdsPreventionModel {
                    return AdsPreventionModel(
                        parcel.readInt() != 0,
                        parcel.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<AdsPreventionModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
