package visibility

import ch.v0_2
import ch.w0_2

object ProtectedAndPackageVisibility : w0_2("protected_and_package", true) {

    // Returns null where the two visibilities cannot be compared.
    override fun a(visibility: w0_2): Int? =
        when {
            this == visibility -> 0
            else -> when (visibility) {
                // Checked before the e_2 and f branch: v0_2.b_2 gives null, e_2 or f give 1, and
                // any other gives -1.
                v0_2.b_2 -> null
                v0_2.e_2,
                v0_2.f -> 1
                else -> -1
            }
        }

    override fun b(): String {
        return "protected/*protected and package*/"
    }

    override fun c(): w0_2 {
        return v0_2.g_2
    }
}
