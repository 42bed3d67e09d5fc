package app.ui.tag

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imaging.loadAuthorPhoto
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.maruneko.model.Tag
import rocks.tommylee.apps.zen.R

/**
 * Any viewType other than 1 inflates the quote layout, so the value must agree with the branch
 * that convert takes.
 */
class QuoteTagAdapter(private val viewType: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(
        if (viewType != 1)  {
            R.layout.item_icon_quote_layout
        } else R.layout.tag_item_layout,
        null
    ) {

    init {
        if (viewType == 1) {
            // Child clicks on the tag text are registered only in tag mode (viewType 1).
            addChildClickViewIds(R.id.tag_text_tv)
        }
    }


    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                // Mode 0 expects QuoteUiModel items; any other item type throws ClassCastException
                // here.
                item as QuoteUiModel
                holder.setText(R.id.text_quote_content, item.content)
                val author = item.author
                holder.setText(R.id.text_author_name, author.authorName)
                holder.getView<ImageView>(R.id.image_author_icon).loadAuthorPhoto(author.photoId)
            }
            else -> {
                item as Tag
                holder.setText(R.id.tag_text_tv, "#" + item.name)
            }
        }
    }

}
