/*
 * Shows one quote full screen, sharing a QuoteViewModel with its host activity. After the binding
 * is built by hand, onViewCreated starts a "fonts" HandlerThread, sets the view model's loading
 * flags and observes the quote with QuoteRevealObserver. It then reads font preferences into two
 * FontDefinitions, wraps them in FontStyles for the two callbacks and requests both fonts through
 * FontRequestLoader using that thread's handler. onDestroyView stops the thread's looper and drops
 * the binding. A new thread is therefore started and stopped once for each view the fragment
 * creates.
 */
package rocks.tommylee.apps.zen.ui.fullview

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import callbacks.FontCallback
import com.google.android.material.divider.MaterialDivider
import fontquery.FontQuery
import fontrequest.FontRequestLoader
import fontrequest.FontResultCallback
import fontrequest.HandlerCallback
import fontrequest.QueryFontRequest
import fragmentbinding.FragmentFullViewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.font.FontDefinition
import app.font.FontStyles
import app.font.FullViewClickListener
import app.font.FullViewScrollListener
import app.font.QuoteFontCallback
import app.font.QuoteViewModel
import app.font.SecretFontCallback
import rocks.tommylee.apps.maruneko.component.secretText.SecretTextView
import rocks.tommylee.apps.zen.R
import logtree.Timber

class FullViewFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentFullViewBinding? = null
    val binding
        get() = _binding!!


    /**
     * Handler for the "fonts" thread created in onViewCreated; because it is lateinit,
     * onDestroyView checks isInitialized before using it.
     */
    private lateinit var mHandler: Handler
    /**
     * Koin's sharedViewModel gives the activity-scoped instance, the same QuoteViewModel that
     * FullViewActivity holds.
     */
    val viewModel: QuoteViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Seven child views are looked up in order, and missingId tracks the one being looked up
        // so the error names the first that is absent.
        val view = inflater.inflate(R.layout.fragment_full_view, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.bottom_divider
        val bottomDivider = ViewBindings.findChildViewById<MaterialDivider>(view, R.id.bottom_divider)
        if (bottomDivider != null) {
            missingId = R.id.quote_author
            val quoteAuthor = ViewBindings.findChildViewById<TextView>(view, R.id.quote_author)
            if (quoteAuthor != null) {
                missingId = R.id.quote_mark_icon
                val quoteMarkIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.quote_mark_icon)
                if (quoteMarkIcon != null) {
                    missingId = R.id.scrollview
                    val scrollview = ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollview)
                    if (scrollview != null) {
                        missingId = R.id.secret_quote_textview
                        val secretQuoteTextview =
                            ViewBindings.findChildViewById<SecretTextView>(view, R.id.secret_quote_textview)
                        if (secretQuoteTextview != null) {
                            missingId = R.id.text_branding
                            val textBranding = ViewBindings.findChildViewById<TextView>(view, R.id.text_branding)
                            if (textBranding != null) {
                                missingId = R.id.top_divider
                                val topDivider =
                                    ViewBindings.findChildViewById<MaterialDivider>(view, R.id.top_divider)
                                if (topDivider != null) {
                                    // The cast assumes the layout's root is a ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    _binding = FragmentFullViewBinding(
                                        root,
                                        bottomDivider,
                                        quoteAuthor,
                                        quoteMarkIcon,
                                        scrollview,
                                        secretQuoteTextview,
                                        textBranding,
                                        topDivider
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view before the top divider is found, missingId is
        // R.id.top_divider when the last lookup fails.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // quitSafely finishes messages already due, drops later ones and lets the thread end;
        // without it each recreated view would leave a thread running.
        if (::mHandler.isInitialized) mHandler.looper.quitSafely()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The thread is started before the Handler is built because a thread's looper is ready
        // only after start.
        val handlerThread = HandlerThread("fonts")
        handlerThread.start()
        mHandler = Handler(handlerThread.looper)
        // The host activity observes isRefreshing, so setting it here updates the activity's UI.
        viewModel.isLoading.value = false
        viewModel.isRefreshing.value = true
        // Loads a font bundled with the app synchronously; getFont may return null, which leaves
        // the default typeface.
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.niconne_regular)
        binding.secretQuoteTextview.typeface = typeface
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so it never
        // runs against a null binding.
        viewModel.quote.observe(viewLifecycleOwner, QuoteRevealObserver(this))
        binding.textBranding.setOnClickListener(
            FullViewClickListener()
        )

        val preferences = viewModel.preferences
        // getString can return null if null was stored, so the elvis operator falls back to the
        // same default.
        val primaryFontFamily =
            preferences.sharedPreferences.getString("pref_primary_font_family", "Quicksand") ?: "Quicksand"
        val sharedPreferences = preferences.sharedPreferences
        // toFloat throws NumberFormatException if the stored text is not a number; the default
        // "18" becomes 18.0f.
        val primaryFontSize =
            (sharedPreferences.getString("pref_primary_font_size", "18") ?: "18").toFloat()
        val primaryIsItalic = sharedPreferences.getBoolean("pref_primary_font_is_italic", false)
        // The alignment codes "2", "3" and "4" are translated in applyTextAlignment.
        val primaryTextAlignment =
            sharedPreferences.getString("pref_primary_text_alignment", "2") ?: "2"
        // No weight is passed, so the constructor's default weight applies and alignment must be
        // named.
        val quoteTextFontDefinition =
            FontDefinition(
                primaryFontFamily,
                primaryFontSize,
                primaryIsItalic,
                alignment = primaryTextAlignment
            )
        val secondaryFontFamily =
            sharedPreferences.getString("pref_secondary_font_family", "Pacifico") ?: "Pacifico"
        val secondaryFontSize =
            (sharedPreferences.getString("pref_secondary_font_size", "14") ?: "14").toFloat()
        val secondaryIsItalic = sharedPreferences.getBoolean("pref_secondary_font_is_italic", false)
        // The default "4" centers the author text.
        val secondaryTextAlignment =
            sharedPreferences.getString("pref_secondary_text_alignment", "4") ?: "4"
        // Passes 700, the standard bold weight, in the fourth position.
        val secretTextFontDefinition =
            FontDefinition(
                secondaryFontFamily,
                secondaryFontSize,
                secondaryIsItalic,
                700,
                secondaryTextAlignment
            )

        val fontStyles =
            FontStyles(
                primary = quoteTextFontDefinition,
                secondary = secretTextFontDefinition,
            )
        // Each callback holds the fragment and both styles, so it can apply a loaded typeface to
        // the views.
        val quoteFontCallback = QuoteFontCallback(this, fontStyles)
        val secretFontCallback = SecretFontCallback(this, fontStyles)
        // Request the primary font, for the quote text
        loadFont(quoteTextFontDefinition, secretFontCallback)
        // Request the secondary font, for the author
        loadFont(secretTextFontDefinition, quoteFontCallback)
        binding.scrollview.setOnScrollChangeListener(
            FullViewScrollListener(
                this
            )
        )
    }

    fun loadFont(
        primaryFont: FontDefinition,
        font: FontCallback,
    ) {
        // Italic is passed as 1.0f or 0.0f instead of a boolean, and bestEffort is set to true.
        val fontQuery = FontQuery(
            primaryFont.familyName,
            weight = primaryFont.weight,
            italic = if (primaryFont.isItalic) 1.0f else 0.0f,
            bestEffort = true
        )
        val query = fontQuery.toQueryString()
        Timber.d("Requesting a font. Query: %s", query)
        val fontRequest = QueryFontRequest(query)
        // Uses the application context and passes mHandler, so this must run after onViewCreated
        // has created the handler; an earlier call throws because mHandler is still lateinit.
        FontRequestLoader.requestFont(
            requireContext().applicationContext,
            fontRequest,
            0,
            HandlerCallback(mHandler),
            FontResultCallback(font)
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Maps alignment codes to View constants; for example "3" gives TEXT_ALIGNMENT_TEXT_END,
         * and any other code leaves the current alignment unchanged.
         */
        @JvmStatic
        fun applyTextAlignment(
            fragment: FullViewFragment,
            alignment: String,
            textView: TextView
        ) {
            when (alignment) {
                "2" -> textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                "3" -> textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                "4" -> textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
    }
}
