/*
 * Defines the visibility "protected_static", built with true and mapped by c() to v0_2.g_2.
 */
package visibility

import ch.v0_2
import ch.w0_2

object ProtectedStaticVisibility: w0_2("protected_static", true) {

    override fun b(): String {
        return "protected/*protected static*/"
    }

    override fun c(): w0_2 {
        return v0_2.g_2
    }
}
