package app.ui.tag

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.text.TextUtils
import android.widget.TextView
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

    /** Marks each tag with the search icon: a tap searches by it. */
    var showSearchPerformedIcon = false

    /** At most this many items are shown. */
    var maxLimit = Int.MAX_VALUE

    /** Related quotes are trimmed to a few lines. */
    var isRelatedQuoteTrimMode = false

    /** Receives the position of a tapped item. */
    var itemClickListener: ItemClickCallback? = null

    init {
        if (viewType == 1) {
            // Child clicks on the tag text are registered only in tag mode (viewType 1).
            addChildClickViewIds(R.id.tag_text_tv)
            setOnItemChildClickListener { _, _, position -> itemClickListener?.onItemClick(position) }
        } else {
            setOnItemClickListener { _, _, position -> itemClickListener?.onItemClick(position) }
        }
    }

    /** Shows the first [maxLimit] items of the list; null shows none. */
    fun setQuoteList(items: List<Any>?) = setList(items.orEmpty().take(maxLimit))


    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                // Mode 0 expects QuoteUiModel items; any other item type throws ClassCastException
                // here.
                item as QuoteUiModel
                holder.setText(R.id.text_quote_content, item.content)
                holder.getView<TextView>(R.id.text_quote_content).apply {
                    maxLines = if (isRelatedQuoteTrimMode) TRIMMED_LINES else Int.MAX_VALUE
                    ellipsize = if (isRelatedQuoteTrimMode) TextUtils.TruncateAt.END else null
                }
                val author = item.author
                holder.setText(R.id.text_author_name, author.authorName)
                holder.getView<ImageView>(R.id.image_author_icon).loadAuthorPhoto(author.photoId)
            }
            else -> {
                item as Tag
                holder.setText(R.id.tag_text_tv, "#" + item.name)
                holder.getView<TextView>(R.id.tag_text_tv).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, if (showSearchPerformedIcon) R.drawable.mn_ic_search else 0, 0
                )
            }
        }
    }

}

/** Lines a trimmed related quote keeps. */
private const val TRIMMED_LINES = 3

/** A tap on the item at a position. */
fun interface ItemClickCallback {
    fun onItemClick(position: Int)
}
