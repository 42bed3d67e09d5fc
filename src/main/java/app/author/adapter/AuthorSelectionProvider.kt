/*
 * Binds AuthorEntity items to item_author rows for view type 2 and lets the user toggle their
 * selection. convert applies the enabled flag to the name and image views, then sets the title,
 * selection mark and icon in a main-thread coroutine. onClick flips the entity's own selected
 * field, so a later rebind shows the same mark.
 */
package app.author.adapter

import a3.d_2
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.R

class AuthorSelectionProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_author
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Any

    ) {
        (item as AuthorEntity).run {
            // These are set outside the coroutine, so the enabled state is applied before the text
            // and icon are.
            holder.setEnabled(R.id.author_name_tv, isEnabled)
            holder.setEnabled(R.id.author_image_iv, isEnabled)

            CoroutineScope(Dispatchers.Main)
                .launch {
                    holder.setText(R.id.author_name_tv, title)
                    holder.setVisible(R.id.image_author_selected, selected)
                    d_2.n(
                        holder.getView<ImageView>(R.id.author_image_iv),
                        icon
                    )
                }
        }
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: Any,
        position: Int
    ) {
        val items: AuthorEntity = data as AuthorEntity
        // The cast comes before super.onClick, so a wrong item type fails first.
        super.onClick(holder, view, items, position)

        items.run {
            // A disabled item only has its disabled state applied again, and selected stays as it
            // was.
            if (isEnabled.not()) {
                holder.setEnabled(R.id.author_name_tv, isEnabled)
                holder.setEnabled(R.id.author_image_iv, isEnabled)
            } else {
                selected = selected.not()
                holder.setVisible(R.id.image_author_selected, selected)
            }
        }
    }
}
