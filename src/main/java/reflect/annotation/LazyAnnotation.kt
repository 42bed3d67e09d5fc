/*
 * Base descriptor wrapping an optional Java annotation under a given built-in name. Source and
 * flag are read eagerly, defaulting to no source and false when the annotation is null, while the
 * type is resolved lazily from the built-ins. Subclasses override the empty allValueArguments.
 */
package reflect.annotation

import app.ads.util.FqName
import app.ads.util.Name
import ch.SourceElement
import com.google.android.gms.internal.ads.yb0
import dh.AnnotationDescriptor
import fi.ConstantValue
import app.ui.model.Flagged
import nh.ResolverComponents
import rh.JavaAnnotation
import ri.SimpleType
import z9.getValue

open class LazyAnnotation(
    c: yb0,
    javaAnnotation: JavaAnnotation?,
    private val fqName: FqName
) : AnnotationDescriptor, Flagged {
    private val source = javaAnnotation?.let {
        (c.w as ResolverComponents).sourceElementFactory.create(it)
    } ?: SourceElement.NONE
    private val typeValue = c.c().createLazyValue {
        c.b().builtIns.getBuiltInClassByFqName(fqName).defaultType
    }
    /**
     * This is null when the annotation is absent or has no arguments, and subclasses then produce
     * empty maps.
     */
    val firstValueArgument = javaAnnotation?.getArguments()?.firstOrNull()
    private val flagged = javaAnnotation?.isMarked() == true

    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() = emptyMap()

    final override fun getFqName() = fqName

    final override fun getSource() = source

    final override val type: SimpleType by typeValue

    final override fun isFlagged(): Boolean = flagged
}
