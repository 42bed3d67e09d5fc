/*
 * Binds collection items of view type 1, which CollectionAdapter treats as existing collections,
 * into the shared category layout, showing the entity's own icon and title.
 */
package app.collection2

import android.widget.ImageView
import app.collection.CollectionEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import icons.loadIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.R

class CategoryCoroutineProvider : BaseItemProvider<CollectionEntity>(){
	override fun convert(
		holder: BaseViewHolder,
		item: CollectionEntity,
	)
	{
		// This is launched on the main dispatcher, so the views are filled after convert returns
		// rather than while it runs.
		CoroutineScope(Dispatchers.Main).launch {
			val imageView = holder.getView<ImageView>( R.id.image_category_icon )
			imageView.loadIcon( item.icon )
			holder.setText( R.id.text_category_name, item.title )
		}
	}

	override val itemViewType: Int
		get() = 1
	override val layoutId: Int
		get() = R.layout.item_recycler_category
}
