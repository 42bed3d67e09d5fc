package rocks.tommylee.apps.zen.repository.database

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cluster(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int = 0,
    @JvmField var title: String = "",
    @JvmField var description: String? = "",
    @JvmField var iconId: Int? = -1,
    @JvmField var authorIds: String? = "",
    @JvmField val isUserCreated: Boolean = false,
    @JvmField var createdDate: Long = 0,

    @Ignore
    @JvmField val isChosen: Boolean = false
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly, and booleans
     * travel as the ints 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // a presence flag precedes the nullable icon id
        val iconId = iconId
        if (iconId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconId)
        }
        parcel.writeString(authorIds)
        parcel.writeInt(if (isUserCreated) 1 else 0)
        parcel.writeLong(createdDate)
        parcel.writeInt(if (isChosen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cluster> {
        /**
         * Fields are read back in write order. title uses !! because writeToParcel always writes a
         * non-null title. A flag of 0 yields a null iconId without reading a second int.
         */
        override fun createFromParcel(parcel: Parcel): Cluster {
            return Cluster(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Cluster?> {
            return arrayOfNulls(size)
        }
    }


}
