/*
 * Pairs a result with its optional enhancement annotations container.
 */
package nullability

import annotations.AnnotationContainer

data class EnhancementResult<out T>(
    val result: T,
    val enhancementAnnotations: AnnotationContainer?,
)
