package app.types

import app.descriptors.ClassInfo

/**
 * A [TypedValue] that provides the class descriptor it stands for.
 */
public interface ClassDescriptorProvider: TypedValue {
    /**
     * ClassDescriptorType returns the descriptor it was built from.
     */
    public val classDescriptor: ClassInfo
}
