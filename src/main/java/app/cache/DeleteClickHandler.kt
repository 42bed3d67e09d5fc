/*
 * Click callback for a MaterialDialog that deletes the entries stored under the view-model's
 * current key.
 */
package app.cache

import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity
import com.afollestad.materialdialogs.MaterialDialog

class DeleteClickHandler(private val activity: CacheActivity) :
    (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        activity.viewModel.delete()
    }
}
