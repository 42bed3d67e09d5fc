/*
 * Puts a fragment's view-model lazy behind one object call, with the store and the factory
 * supplied by producers.
 */
package lazies

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/** The fragment-ktx view-model lazy under the name its callers use. */
object ViewModelLazies {
    /**
     * Neither producer runs until the lazy is first read, and the view model is then created or
     * taken from the store.
     */
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, factoryProducer = factoryProducer)
}
