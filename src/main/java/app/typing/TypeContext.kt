/*
 * Abstract context in the typing model. Subclasses must answer naming, type binding, child access
 * and release, while the concrete methods here add no behaviour of their own.
 */
package app.typing

/** Context that passes the calls it does not handle itself on to [parent]. */
abstract class TypeContext(id: Int) {
    abstract fun named(index: Int, name: String): TypeBound
    abstract fun bindType(type: ExtensionType): ContextExtension
    abstract fun nextChild(index: Int): TypeProjection

    abstract fun release()
    val parent: TypeContext? = null

    /**
     * These methods are not open, so every level forwards in turn. The call ends at the top of the
     * chain, where a missing parent yields null, or, for finish, does nothing.
     */
    fun lookup(index: Int): TypeProjection? {
        return parent?.lookup(index)
    }

    fun childOf(index: Int): TypeProjection? {
        return parent?.childOf(index)
    }

    fun finish() {
        parent?.finish()
    }

    fun declareParam(id: Int, name: String, order: Int, variance: Variance): TypeResolver? {
        return parent?.declareParam(id, name, order, variance)
    }
}
