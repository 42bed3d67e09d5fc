/*
 * Binds items of view type 2, which CollectionAdapter's click handler turns into opening the
 * editor to create a collection, into the same layout that type 1 uses.
 */
package app.collection2

import app.collection.CollectionEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import rocks.tommylee.apps.zen.R

class CategoryImageProvider : BaseItemProvider<CollectionEntity>(){
	override fun convert(
		holder: BaseViewHolder,
		item: CollectionEntity,
	)
	{
		// The icon is always the fixed plus drawable, whatever the item holds.
		holder.setImageResource( R.id.image_category_icon, R.drawable.mn_ic_circle_plus )
		holder.setText( R.id.text_category_name, item.title )
	}

	override val itemViewType: Int
		get() = 2
	override val layoutId: Int
		get() = R.layout.item_recycler_category
}
