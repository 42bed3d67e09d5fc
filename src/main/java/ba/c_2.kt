package ba

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's view model factory getter under the short name its callers use. */
object c_2 {
    /** getViewModelFactory: a factory that builds [clazz] from the definitions in [scope]. */
    @JvmStatic
    fun h(owner: ViewModelStoreOwner, clazz: KClass<out ViewModel>, scope: Scope): ViewModelProvider.Factory =
        KoinViewModelFactory(clazz, scope)
}
