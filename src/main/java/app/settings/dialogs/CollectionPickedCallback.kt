/*
 * Applies the collection picked in the input sheet: the selected radio index is read from the
 * result bundle, and the matching cluster's id is stored as the category.
 */
package app.settings.dialogs

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.repository.database.Cluster
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment

class CollectionPickedCallback(private val clusters: List<Cluster>, private val fragment: SettingsMainFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val settingsViewModel = fragment.viewModel
        // getInt gives 0 when the key is absent; for example, position 2 selects clusters[2].id.
        val position = bundle.getInt("option_category")
        settingsViewModel.viewModelScope.launch {
            // Indexes the same list that built the labels; an out-of-range position throws.
            val id = clusters[position].id
            settingsViewModel.collectionsRepository.setCategory(id)
        }
    }
}
