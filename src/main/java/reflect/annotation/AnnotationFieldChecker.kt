package reflect.annotation

import fh.FieldDescriptor
import rh.JavaField

/**
 * Callback invoked with a Java field and the descriptor created for it.
 */
internal fun interface AnnotationFieldChecker {
    fun checkField(field: JavaField, descriptor: FieldDescriptor)
    /**
     * Accepts every field and descriptor pair without doing anything.
     */
    object NoOpFieldChecker : AnnotationFieldChecker {
        override fun checkField(field: JavaField, descriptor: FieldDescriptor) = Unit
    }
}
