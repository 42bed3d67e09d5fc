package app.cache

import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity
import y3.d_2

class DeleteClickHandler(private val activity: CacheActivity) :
    (d_2) -> Unit {

    override fun invoke(it: d_2) {
        // The argument is ignored; deletes by whatever currentKey holds now.
        activity.viewModel.delete()
    }
}
