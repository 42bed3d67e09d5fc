/*
 * Holds one book's metadata and carries it between Android components as a Parcelable, with a
 * Moshi adapter handling JSON. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because a parcel is read back purely by position. The eight non-null strings are read
 * back with !!, while chapter and pdf may be null.
 */
package rocks.tommylee.apps.zen.ui.book

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/*
 * Data class for book
 */
@JsonClass(generateAdapter = true)
data class Book(
        val id: Int,
        val title: String,
        val author: String,
        val subject: String,
        val tags : String,
        val book_link : String,
        val audio_link : String,
        val description: String = "",
        val source: String = "",
        val chapter: String? = null,
        val pdf: String? = null
): Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is id, then the ten strings in constructor order; a new field has to go
        // in the same position in createFromParcel.
        out.writeInt(id)
        out.writeString(title)
        out.writeString(author)
        out.writeString(subject)
        out.writeString(tags)
        out.writeString(book_link)
        out.writeString(audio_link)
        out.writeString(description)
        out.writeString(source)
        out.writeString(chapter)
        out.writeString(pdf)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Book> {
        override fun createFromParcel(parcel: Parcel): Book {
            return Book(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Book?> {
            return arrayOfNulls(size)
        }
    }
}
