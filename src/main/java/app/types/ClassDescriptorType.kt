/*
 * Wraps a class descriptor as a TypedValue whose type is the descriptor's default type.
 */
package app.types

import app.descriptorimpl.BasicClassInfo
import app.descriptors.ClassInfo
import app.typesystem.TypeRef

/**
 * A [TypedValue] backed by a class descriptor and typed by that descriptor's default type.
 */
class ClassDescriptorType(classDescriptor: BasicClassInfo) :
    TypedValue, ClassDescriptorProvider {
    override val classDescriptor: ClassInfo = classDescriptor
    val descriptorCopy: ClassInfo = classDescriptor

    override val type: TypeRef
        get() = classDescriptor.defaultType

    /**
     * Equality and hashing rest only on the descriptor, so two wrappers of one descriptor are
     * equal, and objects of any other class compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassDescriptorType)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{" + classDescriptor.defaultType + "}"
    }
}
