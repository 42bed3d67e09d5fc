/*
 * Binds each bookmarked quote to a row showing its text, author name, a bookmark icon and a seen
 * mark, with LoadMoreModule for paging in more rows.
 */
package bookmark

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import c6.f
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R

class BookmarkQuoteAdapter : BaseQuickAdapter<QuoteUiModel, BaseViewHolder>(R.layout.bookmark_quote_layout, null), LoadMoreModule, f {

    init {
        // Taps on these three views go to the child click listener, not the row click.
        addChildClickViewIds(R.id.item_fav_imageview, R.id.item_share_imageview, R.id.seen_status)
    }

    override fun convert(holder: BaseViewHolder, item: QuoteUiModel) {
        holder.setText(R.id.item_quote_text, item.content)
        holder.setText(R.id.item_quote_author, item.author.name)
        // Both branches set the icon because rows are reused and would keep a stale one.
        if (item.bookmark) {
            holder.setImageResource(R.id.item_fav_imageview, R.drawable.mn_ic_baseline_bookmark)
        } else {
            holder.setImageResource(R.id.item_fav_imageview, R.drawable.mn_ic_bookmark_border)
        }
        // A seen quote's mark shows in full, an unseen one's faded.
        holder.getView<android.view.View>(R.id.seen_status).alpha = if (item.lastSeen == true) 1f else 0.3f
    }

}
