package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import di.ComponentScope
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

/** Koin's view-model factory: [clazz] is built from its definition in [scope]. */
fun createViewModelFactory(
    owner: ViewModelStoreOwner,
    clazz: KClass<out ViewModel>,
    scope: ComponentScope
): ViewModelProvider.Factory = KoinViewModelFactory(clazz, scope.scope, null, null)
