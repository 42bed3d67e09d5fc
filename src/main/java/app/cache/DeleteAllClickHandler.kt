/*
 * Click callback for a MaterialDialog that clears every cache entry through the activity's
 * view-model.
 */
package app.cache

import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity
import com.afollestad.materialdialogs.MaterialDialog

class DeleteAllClickHandler(private val activity: CacheActivity) :
    (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        activity.viewModel.deleteAll()
    }
}
