/*
 * Wraps a numeric kind and three untyped values, exposing first, cast to ConstraintLayout, as the
 * root view; only kind and second can change after construction.
 */
package app.common

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.view.RootProvider

class DynamicHolder : RootProvider {

    @JvmField
    var kind: Int = 0

    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    @JvmField
    val third: Any?

    constructor(kind: Int, a: Any?, b: Any?, c: Any?) {
        this.kind = kind
        first = a
        second = b
        third = c
    }

    /**
     * Takes third first and kind last, but fills the same fields as the other constructor.
     */
    constructor(c: Any?, a: Any?, b: Any?, kind: Int) {
        this.kind = kind
        third = c
        first = a
        second = b
    }

    /**
     * Every kind casts first, so a first value that is not a ConstraintLayout throws
     * ClassCastException.
     */
    fun asConstraintLayout(): ConstraintLayout = when (kind) {
        7 -> first as ConstraintLayout
        else ->
            first as ConstraintLayout
    }

    override fun getRoot(): View = when (kind) {
        7 -> asConstraintLayout()
        else ->
            asConstraintLayout()
    }
}
