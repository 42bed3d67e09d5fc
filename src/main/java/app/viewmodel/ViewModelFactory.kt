/*
 * Supplies view models by looking them up in a Scope instead of constructing them, using the model
 * type, qualifier and definition taken from the parameters object.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.ads.u62
import qualifier.Qualifier
import scope.Scope
import types.ModelType

class ViewModelFactory<T : ViewModel>(val scope: Scope, val parameters: u62) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val params = parameters
        // A null field passes through as null, but a non-null value of another type throws
        // ClassCastException; the requested modelClass is not used.
        val modelType = params.a as ModelType?
        val qualifier = params.b as Qualifier?
        val definition = params.d as Function0<*>?
        @Suppress("UNCHECKED_CAST")
        return scope.get(definition, modelType, qualifier) as T
    }
}
