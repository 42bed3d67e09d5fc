/*
 * Binds author search results to rows of the item_author_search layout, showing each author's name
 * and loading the author's photo by its photo id through ImageViewLoader.
 */
package app.search

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import images.ImageViewLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.zen.R

class AuthorSearchAdapter : BaseQuickAdapter<AuthorUiModel, BaseViewHolder>(R.layout.item_author_search) {
        override fun convert(holder: BaseViewHolder, author: AuthorUiModel) {
            // Each bind launches a coroutine on the main dispatcher, so the name and image are set
            // once that queued work runs, after convert has returned.
            CoroutineScope(Dispatchers.Main).launch {
            // Set text fields
            holder.setText(R.id.author_name_tv, author.authorName)

            // Load the author's image
            ImageViewLoader.load(holder.getView<ImageView>(R.id.author_image_iv), author.photoId)
        }
    }
}
