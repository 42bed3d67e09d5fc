/*
 * Factory that builds a view model by finding the initializer registered for the requested class
 * and calling its factory with the extras.
 */
package viewmodel

import androidx.lifecycle.b1_2
import androidx.lifecycle.x0_2

class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : b1_2.b_2 {
    override fun <T : x0_2> b(modelClass: Class<T>, extras: MutableExtras): T {
        @Suppress("UNCHECKED_CAST") var viewModel: T? = null

        for (initializer in initializers) {
            // Matching is by exact class equality, and the loop does not stop, so when several
            // initializers share a class the last one's result is returned.
            if (initializer.viewModelClass == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.factory(extras) as? T
            }
        }

        // With no matching initializer, this throws IllegalArgumentException naming the class.
        return viewModel ?: throw IllegalArgumentException(
                "No initializer set for given class ".plus(modelClass.name)
        )
    }
}
