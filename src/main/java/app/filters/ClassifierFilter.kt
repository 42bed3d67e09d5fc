package app.filters

import descriptors.ClassDescriptor
import descriptors.TypeAliasDescriptor
import types.UnwrappedType

/**
 * Matches types whose classifier is a type alias that expands to a class.
 */
internal object ClassifierFilter : (UnwrappedType) -> Boolean {
    override fun invoke(it: UnwrappedType): Boolean {
        // Types without a declaration descriptor never match.
        val classifier = it.constructor.declarationDescriptor ?: return false
        // Plain classes do not match; only aliases whose expansion is a class.
        return classifier is TypeAliasDescriptor && classifier.expandedClass is ClassDescriptor
    }
}
