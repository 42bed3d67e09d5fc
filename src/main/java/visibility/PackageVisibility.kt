package visibility

import ch.v0_2
import ch.w0_2

object PackageVisibility : w0_2("package", false) {

    /**
     * Never returns null: 0 only for this same object, 1 for v0_2.e_2 or v0_2.f, and -1 for any
     * other.
     */
    override fun a(visibility: w0_2): Int? =
        when {
            this === visibility -> 0
            else -> when (visibility) {
                v0_2.e_2,
                v0_2.f -> 1
                else -> -1
            }
        }

    override fun b(): String {
        return "public/*package*/"
    }

    override fun c(): w0_2 {
        return v0_2.g_2
    }
}
