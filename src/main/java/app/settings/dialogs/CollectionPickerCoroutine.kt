/*
 * Opens the collection picker from settings. Users who are not premium are sent to UpgradeActivity
 * instead. Otherwise the categories are loaded and an InputSheet is shown. Its radio input and its
 * positive callback share that one cluster list, so an answer's index maps back to the same
 * cluster.
 */
package app.settings.dialogs

import android.content.Intent
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.input.type.InputRadioButtons
import kotlinx.coroutines.coroutineScope
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity

suspend fun collectionPickerCoroutine(fragment: SettingsMainFragment) {
    if (!fragment.viewModel.isPremium) {
        val intent = Intent(fragment.context, UpgradeActivity::class.java)
        // If the fragment has no context, nothing is started, but the function still returns.
        fragment.context?.startActivity(intent)
        return
    }

    val settingsViewModel = fragment.viewModel
    // A null result becomes an empty list, which gives the sheet no options.
    val clusters = coroutineScope { settingsViewModel.collectionsRepository.getCategories() ?: emptyList() }

    val dialog = InputSheet()
    // requireContext throws if the fragment is not attached.
    dialog.show(fragment.requireContext()) {
        title("Choose a collection")
        // The option's key is the one CollectionPickedCallback reads.
        with(InputRadioButtons("option_category", CollectionPickerConfigurator(clusters)))
        onPositive(CollectionPickedCallback(clusters, fragment))
    }
}
