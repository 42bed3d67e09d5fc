package ed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.maxkeppeler.sheets.core.Image
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.databinding.SheetsBaseBinding
import sheetstyle.ButtonStyle
import sheetstyle.ETop
import sheetstyle.ImageRequestBuilder
import sheetstyle.ImageStyle

/**
 * The sheets library's Sheet under the short name the app's sheets extend, with the members they
 * call: r() is the sheet's own layout, m(ctx)/n() show it in a context, and the dialog settings
 * (title, buttons, divider, close icon, header image, link button) that setupButtons() and the
 * cover setters hand to Sheet before it is shown.
 */
abstract class h : Sheet() {

    private var base: SheetsBaseBinding? = null

    /** Shows the positive button (the sheet's one callback). */
    var f0_3: Boolean = false
        set(value) {
            field = value
            displayPositiveButton(value)
        }

    /** Positive button text. */
    var j0: String?
        get() = positiveText
        set(value) { positiveText = value }

    /** Positive button callback. */
    var W: (() -> Unit)?
        get() = positiveListener
        set(value) { positiveListener = value }

    var negativeText: String? = null
    var onNegative: (() -> Unit)? = null
    var showCloseIcon = false
    var imageStyle: ImageStyle? = null
    var showImage = false
    private var showDivider = false
    private var linkStyle: ButtonStyle? = null
    private var link: (() -> Unit)? = null
    private var buttonsSet = false

    init {
        addOnCreateViewListener { base = it }
    }

    /** The sheet's own content view. */
    abstract fun r(): View

    override fun onCreateLayoutView(): View = r()

    /** Shows the drag handle. */
    fun h(show: Boolean) = displayHandle(show)

    /** The context the sheet is shown in. */
    fun l(): Context = windowContext

    fun m(ctx: Context) {
        windowContext = ctx
    }

    fun n() = show()

    /** Back to no title, buttons, icon, divider or image. */
    fun reset() {
        title("")
        j0 = null
        W = null
        negativeText = null
        onNegative = null
        showCloseIcon = false
        showDivider = false
        imageStyle = null
        showImage = false
        linkStyle = null
        link = null
    }

    fun setTitle(textRes: Int) = title(textRes)

    fun setShowDivider(show: Boolean) {
        showDivider = show
    }

    fun setTopStyle(style: ETop) = topStyle(style.topStyle)

    /** A photo-credit link button in the negative button's place. */
    fun setLinkButton(style: ButtonStyle, listener: () -> Unit) {
        linkStyle = style
        link = listener
    }

    /**
     * Hands the buttons, the close icon and the header image to the sheet; handed again when it is
     * shown, with what was set after this call.
     */
    fun setupButtons() {
        buttonsSet = true
        f0_3 = j0 != null
        displayCloseButton(showCloseIcon)
        val linkListener = link
        val negative = onNegative
        displayNegativeButton(linkListener != null || negativeText != null)
        when {
            linkListener != null -> {
                negativeButtonStyle(linkStyle!!.style)
                onNegative(l().getString(rocks.tommylee.apps.zen.R.string.photo_credit), linkListener)
            }
            negativeText != null -> onNegative(negativeText!!) { negative?.invoke() }
        }
        val style = imageStyle
        if (showImage && style != null) {
            useCover(true)
            withCoverImage(Image(style.image) { setupRequest { style.requestConfig(ImageRequestBuilder(this)) } })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (buttonsSet) setupButtons()
        super.onViewCreated(view, savedInstanceState)
        base?.let {
            it.top.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
            imageStyle?.viewSetup?.invoke(it.top.coverImage)
        }
    }
}
