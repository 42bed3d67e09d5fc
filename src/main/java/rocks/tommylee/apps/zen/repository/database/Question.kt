/*
 * Question holds an id, the question text and a seen flag. It is serialized with Moshi, passed as
 * a Parcelable, and gives isSeen the Room column name is_seen.
 */
package rocks.tommylee.apps.zen.repository.database

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    val id: Int,
    val question: String,
    @ColumnInfo(name = "is_seen") val isSeen: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(question)
        parcel.writeInt(if (isSeen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        /**
         * Fields are read in the order writeToParcel writes them. question uses !! because it is
         * non-null and always written.
         */
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }


}
