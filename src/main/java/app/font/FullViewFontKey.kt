/*
 * Wraps FalseProvider for places that take n1.c_2.a_2 and og.f; equality goes by the wrapped
 * provider.
 */
package app.font

import rocks.tommylee.apps.zen.ui.fullview.FullViewActivity.FalseProvider

/**
 * Adapter around [FalseProvider]; adapters wrapping the same function are equal
 */
class FullViewFontKey : n1.c_2.a_2, og.f {
    override fun a(): ng.a_2 = FalseProvider

    override fun b(): Boolean = false

    override fun equals(other: Any?): Boolean {
        // Any object of both interfaces whose a() returns FalseProvider counts as equal.
        if (other is n1.c_2.a_2 && other is og.f) {
            val delegate = other.a()
            return FalseProvider == delegate
        }
        return false
    }

    /**
     * Hashing FalseProvider gives all equal instances the same hash.
     */
    override fun hashCode(): Int {
        return FalseProvider.hashCode()
    }
}
