/*
 * Wraps Koin's factory creation in one call that view-model lazies can use.
 */
package factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's view-model factory under the name its callers use. */
object ViewModelFactories {
    /**
     * The returned factory builds viewModelClass from its Koin definition in scope.
     */
    fun <VM : ViewModel> create(fragment: Fragment, viewModelClass: KClass<VM>, scope: Scope): ViewModelProvider.Factory =
        KoinViewModelFactory(viewModelClass, scope)
}
