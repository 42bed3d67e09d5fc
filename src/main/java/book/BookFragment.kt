/*
 * Shows the book catalogue as expandable subject sections under a fixed header, and shares a
 * book's details as text when an entry fires the adapter's listener. onCreateView builds the
 * binding, and onViewCreated wires the RecyclerView, header, LiveData observer and listeners to
 * one adapter that lasts as long as the fragment. onDestroyView detaches that adapter. The view
 * model loads the books and performs the share.
 */
package book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.invalidation.DispatchingListener

import booklist.BookListAdapter

import booklayout.BookLayoutBinding

import categories.BookItem

import com.chad.library.adapter.base.BaseQuickAdapter

import rocks.tommylee.apps.zen.R

import te.s_2

import androidx.viewbinding.ViewBindings
import androidx.fragment.app.createViewModelLazy

class BookFragment : Fragment() {

    /**
     * Holds views only between onCreateView and onDestroyView; onViewCreated reads it with !!, so
     * it must not run outside that window.
     */
    private var binding: BookLayoutBinding? = null

    /**
     * Scoped to this fragment's own ViewModelStore, so the same view model and its loaded books
     * are reused when the view is recreated.
     */
    private val viewModel: BookViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            BookViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { ba.c_2.h(ownerProducer(), BookViewModel::class, s_2.E(this)) }
        )
    }

    /**
     * Created with the fragment, not the view, so it outlives view recreation and keeps its header
     * and items.
     */
    private val adapter = BookListAdapter()

    /**
     * Because the adapter survives onDestroyView, this flag stops a second header from being added
     * when onViewCreated runs again.
     */
    private var headerAdded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_book, container, false)
        // Fails at once with the resource name if the layout lacks recycler_view_book.
        val recyclerView: RecyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view_book)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.recycler_view_book)
            )
        binding = BookLayoutBinding(8, root as FrameLayout, recyclerView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.second as RecyclerView?)?.adapter = null
        // Drops the destroyed views; the line above first detaches the long-lived adapter so it no
        // longer references the old RecyclerView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.second as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        adapter.e = true
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        (binding!!.second as RecyclerView).adapter = adapter

        val headerView =
            layoutInflater.inflate(R.layout.adapter_header_view, binding!!.second as RecyclerView, false)
        val titleTextView = headerView.findViewById<AppCompatTextView?>(R.id.text_title)
        val descriptionTextView =
            headerView.findViewById<AppCompatTextView?>(R.id.text_description)
        titleTextView?.text = getString(R.string.category_header_title_book)
        descriptionTextView?.text = getString(R.string.category_header_description_book)

        if (!headerAdded) {
            adapter.addHeaderView(headerView)
            headerAdded = true
        }

        // A null list becomes an empty one, so the adapter is cleared rather than left with stale
        // sections.
        viewModel.books.observe(viewLifecycleOwner) { books: List<z5.b_2>? ->
            adapter.setNodes(books ?: mutableListOf())
        }

        // Only a BookItem whose CHAPTER is non-null is shared; actionType is not consulted, and a
        // null item or a book without a chapter does nothing.
        adapter.l = DispatchingListener { actionType: Int, position: Int ->
            (adapter.v(position) as BookItem?)?.apply {
                val book = bookData

                if (book.CHAPTER != null) {
                    val title: String = book.TITLE
                    val description: String = book.DESCRIPTION
                    val author: String = book.AUTHOR
                    val source: String = book.SOURCE
                    val subject: String = book.subject
                    val chapter: String = book.CHAPTER ?: ""
                    val PDF: String = book.PDF ?: ""

                    // Arguments go in the order title, author, subject, source, description,
                    // chapter, PDF, so the format string's placeholders must follow that order; a
                    // missing PDF becomes an empty string.
                    val bookQuote =
                        String.format(getString(R.string.share_book_quote_format), title,
                            author,
                            subject,
                            source,
                            description,
                            chapter,
                            PDF)

                    viewModel.shareQuote(bookQuote)
                }
            }
        }

        // The book buttons open the book, its audiobook or the no-audiobook toast.
        adapter.setOnItemChildClickListener(BookButtonClickListener(this))
    }

    companion object
}
