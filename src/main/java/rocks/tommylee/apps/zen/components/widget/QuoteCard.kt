/*
 * Shows a quote card as a FrameLayout that inflates cardview_random_quote and adds it as its only
 * child. The QuoteCard styleable supplies a title at index 0 and a type at index 1, both read once
 * in init. Type 1 shows bookmark and refresh buttons and a clipped three-line quote, while type 2
 * shows pin and sticky pin buttons. Each tap is routed through onClick by view id to a nullable
 * listener lambda set by the host.
 */
package rocks.tommylee.apps.zen.components.widget

import android.content.Context
import android.content.res.Resources
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import rocks.tommylee.apps.zen.R

class QuoteCard @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), View.OnClickListener, View.OnLongClickListener {

    internal val noPinnedLayout: ConstraintLayout
    internal val baseLayout: ConstraintLayout
    private val cardTitle: TextView
    private val refreshButton: ImageView
    private val stickyPinButton: ImageView
    internal val authorImage: ImageView
    internal val bookmarkButton: ImageView
    internal val pinButton: ImageView
    internal val quoteText: TextView
    internal val authorName: TextView

    private var title: String? = "Random"
    /**
     * Holds the last type that setType accepted; it stays 1 when the attribute carries any value
     * other than 1 or 2.
     */
    internal var type: Int = 1


    var refreshListener: (() -> Unit)? = null
    var bookmarkListener: (() -> Unit)? = null
    var quoteTapListener: (() -> Unit)? = null
    var pinClickListener: (() -> Unit)? = null
    var pinStickyClickListener: (() -> Unit)? = null
    var pinStickyLongClickListener: (() -> Unit)? = null

    init {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.QuoteCard, 0, 0)
        title = styledAttributes.getString(0)

        val inflater = LayoutInflater.from(context)
        // Inflated with this view as parent but not attached, so the layout root's params resolve
        // against a FrameLayout; addView at the end of init attaches it.
        val view = inflater.inflate(R.layout.cardview_random_quote, this, false)

        // The !! calls throw during construction if the layout lacks any of these ids.
        noPinnedLayout = view.findViewById(R.id.no_pinned_layout)!!
        baseLayout = view.findViewById(R.id.base_layout)!!
        cardTitle = view.findViewById(R.id.card_title_tv)!!
        pinButton = view.findViewById(R.id.pin_btn_iv)!!
        stickyPinButton = view.findViewById(R.id.sticky_pin_btn_iv)!!
        authorImage = view.findViewById(R.id.author_image_iv)!!
        bookmarkButton =
            view.findViewById(R.id.random_bookmark_btn_iv)!!
        refreshButton =
            view.findViewById(R.id.random_refresh_btn_iv)!!
        quoteText = view.findViewById(R.id.quote_tv)!!
        authorName = view.findViewById(R.id.author_name_tv)!!

        bookmarkButton.setOnClickListener(this)
        refreshButton.setOnClickListener(this)
        pinButton.setOnClickListener(this)
        stickyPinButton.setOnClickListener(this)
        stickyPinButton.setOnLongClickListener(this)

        // General clicks all under quoteTapListener
        quoteText.setOnClickListener(this)
        authorName.setOnClickListener(this)
        authorImage.setOnClickListener(this)

        // Attributes
        cardTitle.text = title
        // The type attribute defaults to 1, the random card, when it is absent.
        setType(styledAttributes.getInteger(1, 1))
        styledAttributes.recycle()

        addView(view)
    }

    fun setTitle(name: String) {
        this.title = name
        cardTitle.text = name
    }

    /**
     * Private and called only from init, so the card's mode is fixed once inflated; values other
     * than 1 and 2 change nothing.
     */
    private fun setType(type: Int) {
        val stickyPin = stickyPinButton
        val pin = pinButton
        val bookmark = bookmarkButton
        val refresh = refreshButton

        when (type) {
            1 -> {
                this.type = type
                bookmark.visibility = VISIBLE
                refresh.visibility = VISIBLE
                pin.visibility = GONE
                stickyPin.visibility = GONE
                // Converts dp using the system display density; at density 2.0 the height is 240
                // pixels.
                val height = (120 * Resources.getSystem().displayMetrics.density).toInt() // 120dp in pixels
                quoteText.height = height


                // The length filter also applies to text set from code, so a 200-character quote
                // is cut to 160 characters before the three-line limit ends it with an ellipsis.
                val maxLength = 160
                val fArray = arrayOfNulls<InputFilter>(1)
                fArray[0] = InputFilter.LengthFilter(maxLength)
                quoteText.filters = fArray
                quoteText.maxLines = 3
                quoteText.ellipsize = TextUtils.TruncateAt.END

                refresh.setImageResource(R.drawable.mn_ic_refresh)
            }
            2 -> {
                this.type = type
                bookmark.visibility = GONE
                refresh.visibility = GONE
                pin.visibility = VISIBLE
                stickyPin.visibility = VISIBLE
            }
        }
    }

    /** The author name view, under the name the card's filler reads. */
    internal val authorNameText: TextView get() = authorName

    companion object {
        /** The pinned card's type: pin and sticky pin buttons. */
        const val IMAGE = 2

        /** The random card's type: bookmark and refresh buttons. */
        const val TEXT = 1

        /**
         * JvmStatic gives Java callers a static entry point to the private setPinActive.
         */
        @JvmStatic
        fun updatePinActive(card: QuoteCard, pinned: Boolean) {
            card.setPinActive(pinned)
        }
    }

    /**
     * Only swaps the sticky pin icon, filled when active and outlined otherwise; listeners and
     * visibility are left alone.
     */
    private fun setPinActive(active: Boolean) {
        stickyPinButton.setImageResource(
            if (active) R.drawable.mn_ic_baseline_sticky_note else R.drawable.mn_ic_outline_sticky_note
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.random_bookmark_btn_iv -> bookmarkListener?.invoke()
            R.id.random_refresh_btn_iv -> refreshListener?.invoke()
            R.id.pin_btn_iv -> pinClickListener?.invoke()
            R.id.sticky_pin_btn_iv -> pinStickyClickListener?.invoke()
            R.id.quote_tv, R.id.author_name_tv, R.id.author_image_iv -> quoteTapListener?.invoke()
        }
    }

    /**
     * Returns true for the sticky pin so the long press is consumed even when its listener is
     * null; other views return false.
     */
    override fun onLongClick(v: View?): Boolean {
        return when (v?.id) {
            R.id.sticky_pin_btn_iv -> {
                pinStickyLongClickListener?.invoke()
                true
            }
            else -> false
        }
    }
}
