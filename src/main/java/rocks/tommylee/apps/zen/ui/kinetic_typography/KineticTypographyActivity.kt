/*
 * Shows a quote as kinetic typography. The quote arrives as a Parcelable extra and is handed to
 * ZenlaVelViewModel for conversion. The view model's lines LiveData is rendered through
 * LinesObserver. The same view model serves as BaseActivity's ad configuration.
 */
package rocks.tommylee.apps.zen.ui.kinetic_typography

import android.os.Bundle
import org.koin.android.ext.android.getKoin
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import app.zenlavel.ZenlaVelViewModel
import app.quote.share.BaseQuoteViewModel
import rocks.tommylee.apps.zen.base.BaseActivity
import rocks.tommylee.apps.zen.databinding.ActivityKineticTypographyBinding
import rocks.tommylee.apps.zen.faq.LinesObserver

class KineticTypographyActivity : BaseActivity() {
    private val viewModel by lazy { getKoin().get<ZenlaVelViewModel>() }
    /**
     * Reading this before onCreate assigns it throws, because it is lateinit.
     */
    lateinit var binding: ActivityKineticTypographyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKineticTypographyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the extra is absent, and convertQuote receives that null unchanged.
        val quote = intent.extras?.getParcelable<QuoteUiModel>("BUNDLE_QUOTE")
        // conversion of the quote into kinetic text
        viewModel.convertQuote(quote)
        // Observing after the conversion still works, because LiveData hands its latest value to a
        // newly active observer.
        viewModel.lines.observe(this, LinesObserver(2, this))
    }

    override fun getAdConfig(): BaseQuoteViewModel = viewModel

    companion object {
        const val DEFAULT_MODE = 0
    }
}
