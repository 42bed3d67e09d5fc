package typesystem

import types.KotlinType

internal class StrictSupertypeChecker(private val context: TypeCheckerContext) : (KotlinType, KotlinType) -> Boolean {
    // True when supertype is a supertype of subtype but not the other way round
    override fun invoke(subtype: KotlinType, supertype: KotlinType): Boolean {
        // Equal types pass the first check but fail the reversed one, so they give false.
        return with(context) {
            AbstractTypeCheckerContext.Default.isSubtypeOf(subtype, supertype) &&
                !AbstractTypeCheckerContext.Default.isSubtypeOf(supertype, subtype)
        }
    }
}
