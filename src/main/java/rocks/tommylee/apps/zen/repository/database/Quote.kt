/*
 * Holds one quote with its author, category, tags, bookmark and viewed flags, and lets it travel
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must use the same field
 * order and the same encodings: nullable Ints go through a presence flag, and booleans go as 0 or
 * 1 Ints. QuoteJsonAdapter falls back on the default values declared here when a JSON key is
 * absent.
 */
package rocks.tommylee.apps.zen.repository.database

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Quote(
    val id: Int,

    val authorId: Int? = 0,

    val categoryId: Int? = 0,

    val body: String? = "",

    val origin: String? = "",

    val authorName: String? = "",

    val category: String? = "",

    val tags: String? = "",

    val isBookmark: Boolean = false,

    val viewed: Boolean = false,

    val compiledBy: String? = ""

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // A nullable Int is written as a flag (0 for null, 1 otherwise), followed by the value
        // only when it is present; createFromParcel reads the flag first to learn whether a second
        // Int follows.
        if (authorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authorId)
        }
        when (categoryId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(categoryId)
            }
        }
        parcel.writeString(body)
        parcel.writeString(origin)
        parcel.writeString(authorName)
        parcel.writeString(category)
        parcel.writeString(tags)
        parcel.writeInt(if (isBookmark) 1 else 0)
        parcel.writeInt(if (viewed) 1 else 0)
        parcel.writeString(compiledBy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quote> = object : Parcelable.Creator<Quote> {
            override fun createFromParcel(parcel: Parcel): Quote {
                return Quote(
                    parcel.readInt(),
                    when (parcel.readInt()){
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()){
                        0 -> null
                        else -> parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Quote?> {
                return arrayOfNulls(size)
            }
        }
    }
}
