package app.author

import app.author.adapter.AuthorDisplayProvider
import app.author.adapter.AuthorEntity
import app.author.adapter.AuthorSelectionProvider
import w5.f

class AuthorAdapter : f<AuthorEntity>(null) {
    init {
        U(AuthorDisplayProvider())
        U(AuthorSelectionProvider())
    }

    /**
     * Returns the item's type field; a position outside list throws.
     */
    override fun W(position: Int, list: List<AuthorEntity>): Int = list[position].type
}
