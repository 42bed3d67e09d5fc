/*
 * Wraps checker.equalTypes as a (KotlinType, KotlinType) -> Boolean function value.
 */
package typesystem

import types.KotlinType

internal class EqualTypesChecker(private val checker: TypeCheckerImpl) : (KotlinType, KotlinType) -> Boolean {
    override fun invoke(subtype: KotlinType, supertype: KotlinType): Boolean = checker.equalTypes(subtype, supertype)
}
