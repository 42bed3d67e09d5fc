/*
 * Shows paged quote search results as cards. A highlight of the current query is put on the quote
 * text. The adapter holds that query, and each bind passes it with the click callback into the
 * view holder. The holder fills the author and the quote text and reports taps with the row's
 * adapter position. Rows are matched across page updates by quote id and redrawn when their data
 * differs. Every row uses the item_search_quote layout, and creating a holder checks that both
 * text views are present.
 */
package app.search

import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import rocks.tommylee.apps.zen.R

class QuoteSearchAdapter(
    private val onClick: (position: Int) -> Unit,
) : PagingDataAdapter<SearchItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Text highlighted in each bound quote; empty means no highlight. Holders read it when bound,
     * so rows already on screen keep their old highlight until they are bound again.
     */
    var query: String = ""

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * Only QuoteItem rows are allowed; any other item, including a null placeholder from paging,
     * throws here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is SearchItem.QuoteItem -> R.layout.item_search_quote
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? QuoteViewHolder)?.bind(getItem(position), query, onClick)
    }

    /**
     * The view type is not read, since every row inflates item_search_quote.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_search_quote, parent, false)
        return QuoteViewHolder.create(view)
    }

    class QuoteViewHolder private constructor(view: MaterialCardView) :
        RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once per holder and may be null; each later use goes through a safe
         * call.
         */
        val cardView: CardView? = view.findViewById(R.id.quote_card_view)
        val quoteText: TextView? = view.findViewById(R.id.item_quote_text)
        val authorText: TextView? = view.findViewById(R.id.item_quote_author)

        fun bind(
            item: SearchItem?, query: String,
            onClick: (position: Int) -> Unit
        ) {
            val quoteUiModel = (item as? SearchItem.QuoteItem)?.quoteUiModel

            // Set the author's name
            authorText?.text = quoteUiModel?.author?.authorName

            // Set the click listener: it sends the row's position when tapped, as a row that a new
            // list keeps can stand at another position without being bound again.
            cardView?.setOnClickListener {
                onClick(bindingAdapterPosition)
            }

            // Bind the quote text and highlight the search query
            val content = quoteUiModel?.content.orEmpty()
            if (query.isNotEmpty()) {
                try {
                    // Matching ignores case. Example: content "Be kind", query "KIND" gives start
                    // 3 and end 7, so "kind" is highlighted. If the query is absent, indexOf gives
                    // -1, setSpan throws, and the catch below shows plain text.
                    val startIndex = content.indexOf(query, ignoreCase = true)
                    val endIndex = startIndex + query.length

                    val spannable = SpannableString(content)
                    val highlightColor = ContextCompat.getColor(
                        itemView.context,
                        R.color.search_highlight
                    )
                    spannable.setSpan(
                        BackgroundColorSpan(highlightColor),
                        startIndex,
                        endIndex,
                        0
                    )

                    quoteText?.text = spannable
                } catch (e: Exception) {
                    // Fallback to plain text if an exception occurs
                    quoteText?.text = content
                }
            } else {
                // Set plain text if no query is provided
                quoteText?.text = content
            }
        }

        companion object {
            /**
             * Checks the author view first, then the quote text view; missingId names whichever
             * check failed, so the exception names that resource. The root view must also be a
             * MaterialCardView, or the cast throws.
             */
            fun create(view: View): QuoteViewHolder {
                // The layout must contain both text views
                var missingId = R.id.item_quote_author
                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.item_quote_author) != null) {
                    missingId = R.id.item_quote_text
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.item_quote_text) != null) {
                        return  QuoteViewHolder(view as MaterialCardView)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }

    }

    companion object {
        /**
         * Rows count as the same when both are quote items with equal quote ids; contents are
         * compared with data class equality, so any changed field redraws the row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchItem>() {
            override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                return oldItem is SearchItem.QuoteItem && newItem is SearchItem.QuoteItem &&
                        oldItem.quoteUiModel.quoteId == newItem.quoteUiModel.quoteId
            }

            override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean = oldItem == newItem
        }
    }
}
