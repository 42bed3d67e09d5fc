package app.collection2

import app.callbacks.CollectionOperation
import app.collection.CollectionConfig
import app.collection.CollectionEntity
import app.quotes.QuoteTransport
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class CollectionAdapter : BaseProviderMultiAdapter<CollectionEntity>() {

	/** Opens the editor with the given config. */
	var editListener: ((CollectionConfig) -> Unit)? = null

	/** Opens the viewer with the given transport. */
	var viewListener: ((QuoteTransport) -> Unit)? = null

	init
	{
		this.addItemProvider(CategoryImageProvider() )
		this.addItemProvider(CategoryCoroutineProvider() )

		// Type 1 opens the collection's authors' quotes; any other type opens the editor to create
		// one (moved out of TaskDispatcher kind 8).
		setOnItemClickListener { _, _, position ->
			val collection = getItem(position)
			if (collection.type == 1) {
				viewListener?.invoke(QuoteTransport(9, collection = collection.model))
			} else {
				editListener?.invoke(CollectionConfig(CollectionOperation.CREATE, null))
			}
		}
		// A long press on a collection opens it in the editor.
		setOnItemLongClickListener { _, _, position ->
			val collection = getItem(position)
			if (collection.type == 1) {
				editListener?.invoke(CollectionConfig(CollectionOperation.EDIT, collection.model))
			}
			collection.type == 1
		}
	}

	/** Whether items animate in as they are first shown. */
	var effectEnabled: Boolean
		get() = animationEnable
		set(value) {
			animationEnable = value
		}

	/** Picks the animation by its number, counting from 1 (1 alpha in ... 5 slide in right). */
	fun applyEffect(type: Int) = setAnimationWithDefault(AnimationType.values()[type - 1])

	fun submitList(data: List<CollectionEntity>) = setList(data)

	/**
	 * Routes each row by its stored type: 1 to CategoryCoroutineProvider, 2 to
	 * CategoryImageProvider.
	 */
	override fun getItemType(data: List<CollectionEntity>, position: Int): Int {
		return data[position].type
	}
}
