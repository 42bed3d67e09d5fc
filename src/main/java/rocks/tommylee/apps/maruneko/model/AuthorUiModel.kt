/*
 * Holds one author's display data, all with defaults, and moves it between components as an
 * Android Parcel or as JSON through the adapter generated for it. The parcel form is a flat run of
 * values in declaration order: writeToParcel lays them down and CREATOR.createFromParcel reads
 * them back in exactly the same order, so the two must change together.
 */
package rocks.tommylee.apps.maruneko.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorUiModel(
    val id: Int = -1,
    val name: String = "",
    val profession: String = "",
    val photoId: Int = 0,
    val summary: String = "",
    val yearBorn: String = "",
    val yearDead: String = "",
    val yearBornDead: String = "",
    val wikiUrl: String = "",
    val photoCreditSource: String = "",
    val isChosen: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    // name and id under the names their callers read.
    val authorName: String
        get() = name

    val authorId: Int
        get() = id

    override fun toString(): String {
        return "AuthorUiModel(name='$name', profession='$profession', photoId='$photoId', summary='$summary', " +
            "yearBorn='$yearBorn', yearDead='$yearDead', wikiUrl='$wikiUrl', " +
            "photoCreditSource='$photoCreditSource', isChosen=$isChosen)"
    }

    /**
     * Every field is written, including yearBornDead, which toString does not print. A new
     * property needs a write here and a read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(profession)
        parcel.writeInt(photoId)
        parcel.writeString(summary)
        parcel.writeString(yearBorn)
        parcel.writeString(yearDead)
        parcel.writeString(yearBornDead)
        parcel.writeString(wikiUrl)
        parcel.writeString(photoCreditSource)
        // Parcel has no boolean writer used here, so the flag goes out as 1 or 0 and is read back
        // as "not zero".
        parcel.writeInt(if (isChosen) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AuthorUiModel> {
        override fun createFromParcel(parcel: Parcel): AuthorUiModel {
            // Arguments are positional and must follow the write order. Each !! can only fail on a
            // parcel from elsewhere, because writeToParcel writes only non-null String properties.
            return AuthorUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AuthorUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
