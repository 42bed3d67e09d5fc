package app.settings.dialogs

import android.content.Intent
import kotlinx.coroutines.coroutineScope
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity

suspend fun collectionPickerCoroutine(fragment: SettingsMainFragment) {
    // Users without premium are sent to the upgrade screen and never see the picker.
    if (!fragment.viewModel.isPremium()) {
        val intent = Intent(fragment.context, UpgradeActivity::class.java)
        fragment.context?.startActivity(intent)
        return
    }

    val settingsViewModel = fragment.viewModel
    // A null category list becomes empty, so the picker has no options.
    val clusters = coroutineScope { settingsViewModel.collectionsRepository.getCategories() ?: emptyList() }

    val dialog = jd.k_2()
    dialog.m(fragment.requireContext())
    dialog.S = null
    dialog.o()
    dialog.i0 = "Choose a collection"
    dialog.p0.add(ld.f(CollectionPickerConfigurator(clusters)))
    dialog.o0 = CollectionPickedCallback(clusters, fragment)
    dialog.n()
}
