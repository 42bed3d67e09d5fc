/*
 * Abstract type bound whose nextChild is not open, so each call climbs the parent chain and ends
 * in null at its top.
 */
package app.typing

abstract class TypeBound(id: Int) {
    abstract fun childAt(index: Int): TypeProjection
    abstract fun close()
    val parent: TypeBound? = null

    fun nextChild(index: Int): TypeProjection? {
        return parent?.nextChild(index)
    }
}
