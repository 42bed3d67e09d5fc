/*
 * Parcelable quote-view state with its own hashCode, toString and parcel layout. The type is
 * written as a presence flag followed by a name from TypeNames, and it is read back through
 * TypeNames.valueOf. The cluster is written as a flag followed by its own parcel fields.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them: type,
 * authorId, model count and models, position, cluster.
 */
package app.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.types.TypeNames
import app.values.ValueHashes
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.repository.database.Cluster

data class QuoteConfiguration(
    // encoded type value, 0 means no type
    val type: Int = 5,
    val authorId: Int = 1,
    val models: List<QuoteUiModel> = listOf(),
    val position: Int = 0,
    val cluster: Cluster? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun hashCode(): Int {
        // Type 0 contributes 0, and any other type contributes ValueHashes.hash; each later field
        // is then folded in with a factor of 31.
        var result = if (type == 0) 0 else ValueHashes.hash(type)
        result = result * 31 + authorId.hashCode()
        result = result * 31 + models.hashCode()
        result = result * 31 + position.hashCode()
        result = result * 31 + (cluster?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "QuoteConfiguration(type=${TypeNames.label(type)}, authorId=$authorId, models=$models, position=$position, cluster=$cluster)"

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        when (type) {
            0 -> writeInt(0)
            else -> {
                writeInt(1)
                writeString(TypeNames.name(type))
            }
        }
        writeInt(authorId)
        // The count comes before the models so the reader knows how many to read; two models write
        // 2 and then two parcelables.
        writeInt(models.size)
        models.forEach { writeParcelable(it, flags) }
        writeInt(position)
        cluster.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QuoteConfiguration> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = QuoteConfiguration(
            parcel.run {
                when (readInt()) {
                    // Flag 0 restores type 0 without reading a string, which matches the writer's
                    // branch for type 0.
                    0 -> 0
                    else -> TypeNames.valueOf(readString())
                }
            },
            parcel.readInt(),
            parcel.run {
                val readInt = readInt()
                val list = ArrayList<QuoteUiModel?>(readInt)
                var i = 0
                // Reads exactly the written count, so a count of 0 yields an empty list.
                while (i != readInt) {
                    list.add(readParcelable(QuoteConfiguration::class.java.classLoader))
                    i += 1
                }
                return@run list as List<QuoteUiModel>
            },
            parcel.readInt(),
            parcel.run {
                // Flag 0 restores a null cluster; otherwise Cluster.CREATOR reads the fields that
                // the cluster's writeToParcel wrote.
                when (readInt()) {
                    0 -> null
                    else -> Cluster.CREATOR.createFromParcel(this)
                }
            }
        )

        override fun newArray(size: Int): Array<out QuoteConfiguration?> {
            return arrayOfNulls(size)
        }

    }
}
