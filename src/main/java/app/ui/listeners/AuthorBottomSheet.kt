/*
 * Fills a cancelable bottom sheet with one author's name, life years, biography, profession and
 * photo, and wires its icons to click listeners. createView inflates the layout and builds binding
 * from required child views, and it throws if any of them is missing. onViewCreated then reads
 * author and hideActionButton once and writes every bound view, so binding must be assigned before
 * it runs, and later changes to those fields do not refresh the sheet. The wiki icon, photo and
 * credit icon each get an AuthorLinkClickListener with a lambda that picks a URL from the model.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseBottomSheet
import databinding.AuthorSheetBinding
import images.loadImage
import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.zen.R
import views.ViewFinder

class AuthorBottomSheet : BaseBottomSheet() {

    companion object {
        @JvmField
        val initialTab = 0
    }

    /**
     * Defaults to an empty model; if it is set to null, every field read below yields null and the
     * views get null text.
     */
    var author: AuthorUiModel? = AuthorUiModel()
    var hideActionButton: Boolean = false

    lateinit var binding: AuthorSheetBinding
    var onAuthorSelected: ((AuthorUiModel) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.expanded = false
        this.setShowKeyboard(false)
        this.isCancelable = true
        super.onViewCreated(view, savedInstanceState)
        val author_biographic = this.author?.authorName

        this.binding.bsAuthorName.text = author_biographic
        this.binding.bsAuthorName.contentDescription = author_biographic
        this.binding.bsAuthorIcon.contentDescription = "$author_biographic image"

        // Uses the combined text only when neither year is known
        val authorAge: String? = this.author?.let { model ->
            val authorDOB: String = model.yearBorn
            val authorDOD: String = model.yearDead
            // Branches are tried in order: born 1900 and died 1950 gives "1900 - 1950", only died
            // 1950 gives "1950", only born 1900 gives "1900 - present", and all three fields empty
            // falls to the third branch and yields an empty string.
            when {
                authorDOB.isEmpty() && authorDOD.isEmpty() && model.yearBornDead.isNotEmpty() -> {
                    model.yearBornDead
                }
                authorDOB.isNotEmpty() && authorDOD.isNotEmpty() -> {
                    "$authorDOB - $authorDOD"
                }
                authorDOB.isEmpty() -> {
                    authorDOD
                }
                else -> {
                    "${authorDOB.plus(" - present")}"
                }
            }
        }
        this.binding.bsAuthorAge.text = authorAge
        this.binding.bsAuthorAge.contentDescription = authorAge

        val authorBio = this.author?.summary
        this.binding.bsAuthorBio.text = authorBio
        this.binding.bsAuthorBio.contentDescription = authorBio

        val authorProfession = this.author?.profession
        this.binding.bsAuthorProfessionTv.text = authorProfession
        this.binding.bsAuthorProfessionTv.contentDescription = authorProfession

        loadImage(
            this.binding.bsAuthorIcon,
            this.author?.photoId
        )
        this.binding.bsAuthorWikiIv.setOnClickListener(AuthorLinkClickListener(this) { it.wikiUrl })
        // Null and whitespace-only credit sources both count as blank, so the credit icon is
        // hidden in either case.
        this.binding.bsAuthorCreditIv.visibility = when {
            (this.author?.photoCreditSource ?: "").isBlank() -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
        this.binding.bsAuthorCreditIv.setOnClickListener(AuthorLinkClickListener(this) { it.photoCreditSource })
        this.binding.bsAuthorIcon.setOnClickListener(AuthorLinkClickListener(this) { it.wikiUrl })
        this.binding.bsAuthorQuoteIv.setOnClickListener(ViewerClickListener(0, this))
        // hideActionButton only controls visibility; the quote icon's listener is set either way.
        when {
            this@AuthorBottomSheet.hideActionButton -> {
                this.binding.bsAuthorQuoteIv.visibility = View.GONE
            }
            else -> {
                this.binding.bsAuthorQuoteIv.visibility = View.VISIBLE
            }
        }
    }

    override fun createView(): View {
        // With a null parent and no attachment, the root view is returned as inflated, and it must
        // be a ConstraintLayout for the cast below.
        val layout: View = LayoutInflater
            .from(activity).inflate(R.layout.author_bottom_sheet_layout, null, false)

        // Fails with the resource name of the first required view that is missing
        fun requireView(id: Int): View = ViewFinder.findChildViewById(layout, id)
            ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(id)}")

        // Throws when this view is absent, although the binding does not keep it.
        requireView(R.id.appCompatTextView3) as TextView
        this.binding = AuthorSheetBinding(
            layout as ConstraintLayout, requireView(R.id.bs_author_age) as TextView,
            requireView(R.id.bs_author_bio) as TextView, requireView(R.id.bs_author_credit_iv) as ImageView,
            requireView(R.id.bs_author_icon) as ImageView, requireView(R.id.bs_author_name) as TextView,
            requireView(R.id.bs_author_profession_tv) as TextView, requireView(R.id.bs_author_quote_iv) as ImageView,
            requireView(R.id.bs_author_wiki_iv) as ImageView,
        )
        return layout
    }
}
