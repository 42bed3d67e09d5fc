package reflect.annotation

import ch.ModuleDescriptor
import ri.ErrorTypes
import ri.KotlinType
import w7.ParameterLookup
import zg.BuiltInNames

/**
 * Resolves the type of the target annotation's targets parameter, or an error type when it is missing.
 */
object ModuleBuiltInsType : (ModuleDescriptor) -> KotlinType {
    /**
     * Looks up the targets parameter by name on the built-in target annotation class on every
     * call.
     */
    override fun invoke(module: ModuleDescriptor) =
        ParameterLookup.findByName(
            AnnotationArgumentNames.targets,
            module.builtIns.getBuiltInClassByFqName(BuiltInNames.FqNames.targetAnnotation)
        )?.type ?: ErrorTypes.createErrorType("Error: AnnotationTarget[]")
}
