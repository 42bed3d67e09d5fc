package app.author

import app.author.adapter.AuthorDisplayProvider
import app.author.adapter.AuthorEntity
import app.author.adapter.AuthorSelectionProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AuthorAdapter : BaseProviderMultiAdapter<AuthorEntity>(null) {
    init {
        // The providers take any item (each casts it), so they are added as AuthorEntity ones.
        addItemProvider(AuthorDisplayProvider() as BaseItemProvider<AuthorEntity>)
        addItemProvider(AuthorSelectionProvider() as BaseItemProvider<AuthorEntity>)
    }

    /** Whether the authors are shown to be picked (AuthorSelectionProvider) instead of only shown. */
    var selectionEnabled = false

    /** How many authors can be picked at once. */
    private var selectionLimit = Int.MAX_VALUE

    fun setSelectionLimit(limit: Int) {
        selectionLimit = limit
    }

    /** Shows [authors], those in [selectedIds] picked; they can be picked when selection is on. */
    fun addItems(authors: List<AuthorEntity>, selectedIds: List<Int>) {
        setList(authors.map {
            it.copy(
                selected = it.authorId in selectedIds,
                isEnabled = selectionEnabled,
                type = if (selectionEnabled) 2 else 1
            )
        })
    }

    /**
     * A tap on an author that is not picked while the limit is reached does nothing; every other
     * tap goes to the author's provider.
     */
    override fun bindClick(viewHolder: BaseViewHolder) {
        super.bindClick(viewHolder)
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener { view ->
                val position = viewHolder.adapterPosition - headerLayoutCount
                if (position < 0 || position >= data.size) return@setOnClickListener
                val author = data[position]
                if (!author.selected && author.isEnabled && data.count { it.selected } >= selectionLimit) {
                    return@setOnClickListener
                }
                getItemProvider(viewHolder.itemViewType)?.onClick(viewHolder, view, author, position)
            }
        }
    }

    /**
     * Returns the item's type field; a position outside list throws.
     */
    override fun getItemType(data: List<AuthorEntity>, position: Int): Int = data[position].type
}
