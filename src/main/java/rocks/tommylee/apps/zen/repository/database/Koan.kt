package rocks.tommylee.apps.zen.repository.database

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName="koans")
data class Koan(
    @PrimaryKey val id: Int,
    @ColumnInfo(name="title") val title: String? = "",
    @ColumnInfo(name="content") val content: String = "",
    @ColumnInfo(name="origin") val origin: String? = "",
    @ColumnInfo(name = "comment") val comment: String? = "",
    @ColumnInfo(name="notes") val notes: String? = "",
    @ColumnInfo(name = "is_bookmark") val isBookmark: Boolean = false,
    @ColumnInfo(name = "is_seen") val isSeen: Boolean = false
) : Parcelable {

    /**
     * Fields are written in declaration order, which createFromParcel must follow. The nullable
     * strings need no extra flag because writeString and readString carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(origin)
        parcel.writeString(comment)
        parcel.writeString(notes)
        parcel.writeInt(if (isBookmark) 1 else 0)
        parcel.writeInt(if (isSeen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Koan> {
        /**
         * content alone gets !!, since it is the only non-null string and writeToParcel always
         * writes a value for it.
         */
        override fun createFromParcel(parcel: Parcel): Koan {
            return Koan(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Koan?> {
            return arrayOfNulls(size)
        }
    }


}
