/*
 * Holds one grid item: a title, an optional cluster, a drawable icon and a mutable int type.
 */
package app.collection

import androidx.annotation.DrawableRes
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.repository.database.Cluster

data class CollectionEntity(
    val title: String = "",
    val model: Cluster? = null,
    @DrawableRes val icon: Int = R.drawable.logo_white_128px,
    var type: Int = 1
) {
    companion object
}
