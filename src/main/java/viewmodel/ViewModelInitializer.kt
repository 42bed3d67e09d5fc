/*
 * Pairs a view model class with the factory function that ViewModelFactory calls for it.
 */
package viewmodel

import androidx.lifecycle.`p0_2$d`
import androidx.lifecycle.x0_2

class ViewModelInitializer<T : x0_2>(
    val viewModelClass: Class<T>
) {
    @Suppress("UNCHECKED_CAST")
    val factory: (Extras) -> T =
            `p0_2$d`.x as ((Extras) -> T)
}
