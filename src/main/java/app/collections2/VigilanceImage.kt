/*
 * Holds an image resource id, a name and a source link, with equality, hashing and text output all
 * built from these three fields.
 */
package app.collections2

class VigilanceImage(
    val image: Int,
    val name: String,
    val sourceLink: String
) {

    override fun equals(other: Any?): Boolean {

        when {
            this === other -> return true
            other !is VigilanceImage -> return false
            name != other.name -> return false
            image != other.image -> return false
            sourceLink != other.sourceLink -> return false
        }

        return true
    }

    /**
     * Equal objects share every field, so they always get the same hash.
     */
    override fun hashCode() =
        ((name.hashCode() * 31 + image) * 31) + sourceLink.hashCode()

    override fun toString(): String {
        return "VigilanceImageModel(name=$name, image=$image, sourceLink=$sourceLink)"
    }

}
