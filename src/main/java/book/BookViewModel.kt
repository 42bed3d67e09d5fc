/*
 * Loads the bundled book list once in the background when the view model is created, groups it by
 * subject and publishes the sections through books. shareQuote sends given text to the system
 * share chooser.
 */
package book

import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import categories.BookItem
import categories.CategorySection

import cj.o0_2

import kotlinx.coroutines.launch

import le.v_2
import le.y_2

import app.quote.share.BaseQuoteViewModel

import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.book.Book

class BookViewModel(private val app: Application) : BaseQuoteViewModel(app, null) {
    val books = MutableLiveData<List<z5.b_2>>()

    init {
        viewModelScope.launch(o0_2.b) {
            val json = app.assets.open("book/books.json").bufferedReader().use { it.readText() }
            val type = y_2.d(Book::class.java)
            val adapter = v_2(v_2.a_2()).b<MutableList<Book>>(type)
            // Stays empty if parsing yields null, and an empty section list is then posted.
            val temp = mutableListOf<Book>()
            (le.k_2(adapter).a(json) as List<Book>?)?.let {
                temp.addAll(it)
            }

            val subjects = temp.map { it.subject }
            val subjectList = subjects.toSet()
            // Duplicates drop and subjects sort in String order: subjects Zen, Art, Zen give
            // headers Art, Zen, and each section keeps its books in file order. The result goes
            // out with postValue because this coroutine need not run on the main thread.
            val headers = subjectList.toList().sorted()

            // One expandable section per subject; the first two start expanded.
            books.postValue(headers.toMutableList().foldIndexed(mutableListOf<z5.b_2>()) { index, acc, category ->
                val section = CategorySection(
                    ArrayList(temp.filter {
                        it.subject == category
                    }.map {
                        BookItem(it)
                    }), category
                )

                // Only indices 0 and 1 start expanded; later sections stay collapsed.
                if (listOf(0, 1).contains(index)) {
                    section.expanded = true
                }

                acc.add(section)
                acc
            })
        }
    }

    /** Shares [text] as plain text through the chooser, as a quote's text share does. */
    fun shareQuote(text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an Activity.
        context.startActivity(
            Intent.createChooser(send, context.getString(R.string.share_with_title))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
