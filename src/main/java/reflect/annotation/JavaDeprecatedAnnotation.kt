/*
 * Presents a Java annotation, or none, as the built-in deprecated annotation. Its only argument is
 * a fixed message, built lazily on the first read of allValueArguments.
 */
package reflect.annotation

import app.ads.util.Name
import com.google.android.gms.internal.ads.yb0
import fi.ConstantValue
import fi.StringValue
import rh.JavaAnnotation
import z9.getValue
import zg.BuiltInNames

class JavaDeprecatedAnnotation(javaAnnotation: JavaAnnotation?, c: yb0) :
    LazyAnnotation(c, javaAnnotation, BuiltInNames.FqNames.deprecatedAnnotation) {
    private val allValueArgumentsLazy = c.c().createLazyValue {
        mapOf(AnnotationArgumentNames.message to StringValue("Deprecated in Java"))
    }

    override val allValueArguments: Map<Name, ConstantValue<*>>
            by allValueArgumentsLazy
}
