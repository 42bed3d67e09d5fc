/*
 * Loads every author from the repository once, when the view model is created, in a coroutine tied
 * to its scope, and hands the list to authors as entities holding the name, photo id and author
 * id.
 */
package app.author

import android.app.Application
import androidx.lifecycle.c0_2
import androidx.lifecycle.viewModelScope
import app.author.adapter.AuthorEntity
import app.quote.share.BaseQuoteViewModel
import cj.o0_2
import kotlinx.coroutines.launch
import app.collections2.AuthorRepository

class AuthorViewModel(
    application: Application,
    private val authorRepository: AuthorRepository,
) : BaseQuoteViewModel(application, null) {
    val authors = c0_2<List<AuthorEntity>>()

    init {
        viewModelScope.launch(o0_2.a) {
            val entities = authorRepository.allAuthors().map {
                AuthorEntity(it.authorName, it.photoId, it.authorId)
            }
            authors.i(entities)
        }
    }
}
