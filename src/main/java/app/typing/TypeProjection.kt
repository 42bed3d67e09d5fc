/*
 * Abstract type projection. Subclasses provide naming, conversion to a ClusterDao, variance and
 * closing, while lookups, child access, renaming, finishing, depth and label are handed up the
 * parent chain.
 */
package app.typing

abstract class TypeProjection(id: Int) {
    abstract fun named(index: Int, name: String): TypeProjection
    abstract fun toType(type: ExtensionType): ClusterDao
    abstract fun withVariance(index: Int, variance: Variance): TypeProjection
    abstract fun close()
    val parent: TypeProjection? = null

    /**
     * These methods are not open, so each level forwards to its parent. With no parent, lookup and
     * childAt give null and the setters have no effect.
     */
    fun lookup(index: Int): TypeProjection? {
        return parent?.lookup(index)
    }

    fun childAt(index: Int): TypeProjection? {
        return parent?.childAt(index)
    }

    fun rename(name: String) {
        parent?.rename(name)
    }

    fun finish() {
        parent?.finish()
    }

    fun setDepth(depth: Int) {
        parent?.setDepth(depth)
    }

    fun setLabel(name: String) {
        parent?.setLabel(name)
    }
}
