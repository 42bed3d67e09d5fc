package rocks.tommylee.apps.zen.ui.fullview

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.preference.PreferenceFragmentCompat
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import rocks.tommylee.apps.maruneko.component.secretText.SecretTextView
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R

/** The downloadable-fonts provider, which the test machine lacks: every query gets a typeface. */
@Implements(FontsContractCompat::class)
class ShadowFontsProvider {
    companion object {
        val queries = mutableListOf<String>()

        @JvmStatic
        @Implementation
        fun requestFont(
            context: Context,
            request: FontRequest,
            callback: FontsContractCompat.FontRequestCallback,
            handler: Handler
        ) {
            queries += request.query
            callback.onTypefaceRetrieved(Typeface.SERIF)
        }
    }
}

@RunWith(AppStartRunner::class)
@Config(shadows = [ShadowFontsProvider::class], instrumentedPackages = ["androidx.core.provider"])
class FullViewTest {

    @After
    fun tearDown() {
        ShadowFontsProvider.queries.clear()
        stopKoin()
    }

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun showsTheQuoteInThePreferredFontsOpensSettingsAndGoesBack() {
        GlobalContext.get().get<PinnedQuotePreferences>().preferences.edit()
            .putString("pref_primary_font_family", "Lora").putString("pref_primary_font_size", "24")
            .putBoolean("pref_primary_font_is_italic", true).putString("pref_primary_text_alignment", "4")
            .putString("pref_secondary_text_alignment", "3").commit()
        val quote = runBlocking { GlobalContext.get().get<QuoteRepository>().random() }
        // The viewer's full-screen button starts the full view so (NavigationClickListener)
        val intent = Intent(RuntimeEnvironment.getApplication(), FullViewActivity::class.java)
            .putExtra("BUNDLE_QUOTE", quote)
        val activity = Robolectric.buildActivity(FullViewActivity::class.java, intent).setup().get()
        idle()

        val text = activity.findViewById<SecretTextView>(R.id.secret_quote_textview)!!
        val author = activity.findViewById<TextView>(R.id.quote_author)!!
        assertEquals(quote.content, text.text.toString())
        assertEquals(quote.author.authorName, author.text.toString())
        // The letters are revealed over 3 s
        assertTrue(text.visible && text.animator.isStarted)
        assertEquals(3000L, text.animator.duration)
        // Quote text: the primary preferences; author: the secondary ones with their defaults
        assertEquals(
            listOf("name=Lora&weight=400&italic=1.0&besteffort=true", "name=Pacifico&weight=700&italic=0.0&besteffort=true"),
            ShadowFontsProvider.queries
        )
        assertEquals(24f, text.textSize / text.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(View.TEXT_ALIGNMENT_CENTER, text.textAlignment)
        assertEquals(14f, author.textSize / author.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, author.textAlignment)
        val settingsFab = activity.findViewById<View>(R.id.fab)!!
        assertTrue(settingsFab.isShown)

        // The settings button opens the font settings; their back returns to the quote
        settingsFab.performClick()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_full_view)!!
        val settings = host.childFragmentManager.fragments.single() as PreferenceFragmentCompat
        assertNotNull(settings.findPreference("pref_primary_font_family"))
        assertTrue(!settingsFab.isShown)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(host.childFragmentManager.fragments.single() is FullViewFragment)

        // The back button leaves the full view
        activity.findViewById<View>(R.id.back_fab)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
