package app.author.adapter

import a3.d_2
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.R

class AuthorSelectionProvider : d6.a_2() {

    override fun c(): Int {
        return 2
    }

    override fun d(): Int {
        return R.layout.item_author
    }

    override fun a(
        holder: BaseViewHolder,
        item: Any

    ) {
        (item as AuthorEntity).run {
            // Enabled state is applied at once, before the coroutine below sets the text and
            // selection marker.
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

    override fun e(
        holder: BaseViewHolder,
        view: View,
        data: Any,
        position: Int
    ) {
        val items: AuthorEntity = data as AuthorEntity
        // The cast comes before super.e, so a wrong item type fails first.
        super.e(holder, view, items, position)

        items.run {
            // Disabled items keep selected unchanged and only reassert their disabled views.
            if (isEnabled.not()) {
                holder.setEnabled(R.id.author_name_tv, isEnabled)
                holder.setEnabled(R.id.author_image_iv, isEnabled)
            } else {
                // Mutates the shared entity, so later binds of the same item show the new state.
                selected = selected.not()
                holder.setVisible(R.id.image_author_selected, selected)
            }
        }
    }
}
