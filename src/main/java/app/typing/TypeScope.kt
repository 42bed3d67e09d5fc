/*
 * Abstract type scope laid out like TypeContext. Subclasses answer naming, binding, child access
 * and closing, while the concrete methods add no behaviour of their own.
 */
package app.typing

/** Scope that passes the calls it does not handle itself on to [parent]. */
abstract class TypeScope(id: Int) {
    abstract fun named(index: Int, name: String): TypeBound
    abstract fun bindType(type: ExtensionType): ScopeExtension
    abstract fun childAt(index: Int): TypeProjection
    abstract fun nextChild(index: Int): TypeProjection

    abstract fun close()
    val parent: TypeScope? = null

    fun lookup(index: Int): TypeProjection? {
        return parent?.lookup(index)
    }

    fun release() {
        parent?.release()
    }

    fun finish() {
        parent?.finish()
    }

    /**
     * Not open, like lookup, release and finish, so the call climbs to a scope without a parent
     * and gives null there.
     */
    fun declareParam(id: Int, name: String, order: Int, variance: Variance): TypeResolver? {
        return parent?.declareParam(id, name, order, variance)
    }
}
