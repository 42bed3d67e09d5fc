package app.types

import app.typesystem.TypeRef

/**
 * A [TypedValue] that also provides a type of its own.
 */
public interface ClassTypeProvider: TypedValue {
    /**
     * A type of its own, apart from the TypedValue type.
     */
    public val providedType: TypeRef
}
