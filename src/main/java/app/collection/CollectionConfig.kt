/*
 * Makes a collection operation and an optional cluster passable between Android components as a
 * Parcelable. Writing puts the operation's enum name first, then an int flag, then the cluster's
 * data only when one is present; the creator reads back in that same order.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable
import app.callbacks.CollectionOperation
import rocks.tommylee.apps.zen.repository.database.Cluster

data class CollectionConfig(val operation: CollectionOperation, val entity: Cluster? = null) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operation.name)
        if (entity == null) {
            // Flag 0 tells createFromParcel that no cluster data follows, so it yields a null
            // entity.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            entity.writeToParcel(parcel, flags)
        }
    }

    class CollectionConfigCreator : Parcelable.Creator<CollectionConfig> {

        override fun newArray(size: Int) = arrayOfNulls<CollectionConfig?>(size)

        override fun createFromParcel(parcel: Parcel): CollectionConfig {
            return CollectionConfig(
                CollectionOperation.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Cluster.CREATOR.createFromParcel(parcel)
            )
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionConfig> = CollectionConfigCreator()
    }
}
