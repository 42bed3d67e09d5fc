/*
 * An offer entry with an order, an optional title and description, and an image that stays null as
 * written. equals, hashCode and toString all use the same four values.
 */
package upgrade

class UpgradeOfferModel(
    val order: Int,
    val title: String?,
    val description: String?
) {

    val image: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpgradeOfferModel) return false

        if (order != other.order) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        // For a null title or description, Kotlin's nullable hashCode extension yields 0, so no
        // exception is thrown here.
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (image ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpgradeOfferModel(order=$order, title=$title, description=$description, image=$image)"
    }
}
