/*
 * Builds the target annotation descriptor from a Java annotation, lazily turning its first
 * argument into the targets value. An array argument maps all its elements, and a single enum
 * argument is mapped as a one-element list. Any other argument yields no arguments.
 */
package reflect.annotation

import app.ads.util.Name
import com.google.android.gms.internal.ads.yb0
import fi.ConstantValue
import rh.JavaAnnotation
import rh.JavaArrayAnnotationArgument
import rh.JavaEnumValueAnnotationArgument
import z9.getValue
import zg.BuiltInNames

class ArrayValueAnnotation(annotation: JavaAnnotation, c: yb0) :
    LazyAnnotation(c, annotation, BuiltInNames.FqNames.targetAnnotation) {
    private val allValueArgumentsLazy = c.c().createLazyValue {
        val value = when (val argument = firstValueArgument) {
            is JavaArrayAnnotationArgument -> AnnotationTargetMapper.mapTargetArguments(argument.getElements())
            is JavaEnumValueAnnotationArgument -> AnnotationTargetMapper.mapTargetArguments(listOf(argument))
            else -> null
        }
        // A null mapping result leaves the map empty rather than holding a null entry.
        value?.let { mapOf(AnnotationArgumentNames.targets to it) } ?: emptyMap()
    }

    override val allValueArguments: Map<Name, ConstantValue<Any?>>
            by allValueArgumentsLazy
}
