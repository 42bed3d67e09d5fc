/*
 * Abstract resolver whose resolveType forwards up the parent chain and gives null where no parent
 * is set.
 */
package app.typing

abstract class TypeResolver(id: Int) {
    abstract fun childAt(index: Int): TypeProjection
    abstract fun close()
    val parent: TypeResolver? = null

    fun resolveType(type: ExtensionType): ResolverExtension? {
        return parent?.resolveType(type)
    }
}
