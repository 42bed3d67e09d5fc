/*
 * Describes a Java annotation as the built-in enum-value annotation, lazily reading its first
 * argument as an enum entry. The entry name is looked up in
 * AnnotationTargetMapper.enumKindsByName, and a match becomes an EnumValue of the built-in enum
 * class under the value key.
 */
package reflect.annotation

import app.ads.util.ClassId
import app.ads.util.Name
import com.google.android.gms.internal.ads.yb0
import fi.ConstantValue
import fi.EnumValue
import rh.JavaAnnotation
import rh.JavaEnumValueAnnotationArgument
import z9.getValue
import zg.BuiltInNames

class EnumValueAnnotation(annotation: JavaAnnotation, c: yb0) :
    LazyAnnotation(c, annotation, BuiltInNames.FqNames.enumValueAnnotation) {
    private val allValueArgumentsLazy = c.c().createLazyValue {
        val argument = firstValueArgument as? JavaEnumValueAnnotationArgument
        val target = argument?.let {
            // A missing argument, a null entry name or an unknown name all give an empty argument
            // map.
            AnnotationTargetMapper.enumKindsByName[it.getEntryName()?.asString()]
        }
        val value =
            target?.let { EnumValue(ClassId.topLevel(BuiltInNames.FqNames.enumValueClass), Name.identifier(it.name)) }
        (value?.let { mapOf(AnnotationArgumentNames.value to it) } ?: emptyMap())
    }

    override val allValueArguments: Map<Name, ConstantValue<*>>
            by allValueArgumentsLazy
}
