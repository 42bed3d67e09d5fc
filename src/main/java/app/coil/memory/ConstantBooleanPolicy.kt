/*
 * A policy whose check ignores the size and returns the constructor's fixed value.
 */
package app.coil.memory

import loadmore.LoadMoreViewBase
import size.Size

internal class ConstantBooleanPolicy(private val boolean: Boolean) : LoadMoreViewBase() {

    override fun isMemberSelected(cont: Size) = boolean
}
