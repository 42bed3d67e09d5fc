/*
 * Annotation container bound to one target name that returns the shared EnhancedAnnotationMarker
 * only for that name.
 */
package nullability

import annotations.AnnotationContainer
import annotations.AnnotationEntry
import collections.NoElementsIterator
import names.QualifiedName

internal class SingleFqNameAnnotations(val target: QualifiedName) : AnnotationContainer {

    /**
     * Reports non-empty although iteration yields nothing, so emptiness checks still reach
     * findAnnotation.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<AnnotationEntry> = NoElementsIterator.instance

    override fun findAnnotation(fqName: QualifiedName): AnnotationEntry? =
        EnhancedAnnotationMarker.instance.takeIf { fqName == target }
}
