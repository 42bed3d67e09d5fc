/*
 * Binds an AuthorEntity to an item_author row for view type 1: the title goes into the name text,
 * and the icon goes with the image view to d_2.n.
 */
package app.author.adapter

import a3.d_2
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.R

class AuthorDisplayProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_author
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Any

    ) {
        (item as AuthorEntity).run {
            // Each bind starts a new main-thread coroutine in a scope this class never keeps or
            // cancels.
            CoroutineScope(Dispatchers.Main)
                .launch {
                    holder.setText(R.id.author_name_tv, title)
                    d_2.n(
                        holder.getView<ImageView>(R.id.author_image_iv),
                        icon
                    )
                }
        }
    }
}
