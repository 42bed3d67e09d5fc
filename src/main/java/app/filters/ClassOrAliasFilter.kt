/*
 * Predicate that accepts types whose constructor's classifier is a class or type alias; types with
 * no declaration descriptor are rejected.
 */
package app.filters

import descriptors.ClassDescriptor
import descriptors.TypeAliasDescriptor
import types.UnwrappedType

/**
 * A filter for Class or Type Alias
 */
internal object ClassOrAliasFilter : (UnwrappedType) -> Boolean {
    override fun invoke(it: UnwrappedType): Boolean {
        val classifier = it.constructor.declarationDescriptor ?: return false
        return classifier is ClassDescriptor || classifier is TypeAliasDescriptor
    }
}
