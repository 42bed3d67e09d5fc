package app.collection2

import app.collection.CollectionEntity
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class CollectionAdapter : BaseProviderMultiAdapter<CollectionEntity>() {

	init
	{
		this.addItemProvider(CategoryImageProvider() )
		this.addItemProvider(CategoryCoroutineProvider() )

	}

	/**
	 * Routes each row by its stored type: 1 to CategoryCoroutineProvider, 2 to
	 * CategoryImageProvider.
	 */
	override fun getItemType(data: List<CollectionEntity>, position: Int): Int {
		return data[position].type
	}
}
