/*
 * Fills a QuoteCard from a QuoteCardUiModel. The title, quote text, author name and author photo
 * are set first. Then the card's own type picks the extra work: image cards show or hide the quote
 * layout and set the pin state, and text cards set the bookmark icon. A null model leaves the card
 * untouched.
 */
package quotecard

import android.net.Uri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.utils.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.components.widget.QuoteCard

fun QuoteCard.addQuoteCard(uiModel: QuoteCardUiModel?) {
    uiModel?.let {
        setTitle(uiModel.title)
        val quote = uiModel.model
        // The formatted text also becomes the content description, so screen readers announce the
        // same wording that is shown.
        val formattedQuoteText = CommonUtils.formatDescription(quote.content)

        quoteText.apply {
            text = formattedQuoteText
            contentDescription = formattedQuoteText
        }

        val authorName = quote.author.authorName
        authorNameText.apply {
            text = authorName
            contentDescription = authorName
        }

        val authorPhotoId = quote.author.photoId
        // Loads the author's photo from app assets by id, cropped to a circle with a 300 ms
        // cross-fade. If that load fails, a second request for 0.webp with the same crop fills the
        // view instead.
        Glide.with(authorImage)
            .asDrawable()
            .load(Uri.parse("file:///android_asset/authors/$authorPhotoId.webp"))
            .apply(RequestOptions.circleCropTransform())
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .error(
                Glide.with(authorImage)
                    .asDrawable()
                    .load(Uri.parse("file:///android_asset/authors/0.webp"))
                    .apply(RequestOptions.circleCropTransform())
            )
            .into(authorImage)

        // Branches on the card's own type, not uiModel.type; any other value sets no type-specific
        // views.
        when (type) {
            QuoteCard.IMAGE -> {
                val isQuoteTextNullOrBlank = quote.content.isNullOrBlank()

                // Null or blank quote text shows noPinnedLayout and hides baseLayout, and present
                // text does the reverse.
                noPinnedLayout.isGone = !isQuoteTextNullOrBlank
                baseLayout.isVisible = !isQuoteTextNullOrBlank

                val pinIconRes =
                    if (uiModel.isQuotePin) R.drawable.mn_ic_pin_angle_fill else R.drawable.mn_ic_pin_angle
                pinButton.setImageResource(pinIconRes)

                updatePinActive(uiModel.isPinSticky)
            }

            QuoteCard.TEXT -> {
                val bookmarked = quote.bookmark
                val bookmarkIconRes =
                    if (bookmarked) R.drawable.mn_ic_baseline_bookmark else R.drawable.mn_ic_bookmark_border
                bookmarkButton.setImageResource(bookmarkIconRes)
            }
        }
    }
}

/**
 * Delegates to the companion's static helper, passing this card.
 */
private fun QuoteCard.updatePinActive(pinned: Boolean) = QuoteCard.updatePinActive(this, pinned)
