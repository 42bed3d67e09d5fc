/*
 * Robolectric test of the full quote view. The test reaches the font library's static typeface
 * cache through reflection and stores typefaces under the keys the view will request, so fonts
 * resolve without a provider. It then writes font preferences, starts FullViewActivity with a
 * random quote and checks the text, typefaces, sizes and alignments. Finally it goes through the
 * settings button, back navigation and the back button. The cache is evicted after each test.
 */
package rocks.tommylee.apps.zen.ui.fullview

import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.collection.LruCache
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
import rocks.tommylee.apps.maruneko.component.secretText.SecretTextView
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.idleMainLooper

@RunWith(AppStartRunner::class)
class FullViewTest {

    /**
     * The typefaces that FontsContractCompat holds fetched, by provider, query and style (this
     * machine has no fonts provider).
     */
    @Suppress("UNCHECKED_CAST")
    private val fetched = Class.forName("androidx.core.provider.FontRequestWorker").getDeclaredField("sTypefaceCache")
        .apply { isAccessible = true }.get(null) as LruCache<String, Typeface>

    private fun fetched(query: String, typeface: Typeface) =
        fetched.put("com.google.android.gms.fonts-com.google.android.gms-$query-0", typeface)

    @After
    fun tearDown() {
        // Eviction keeps these typefaces from reaching later tests through the shared static
        // cache.
        fetched.evictAll()
        stopKoin()
    }

    private fun idle() = idleMainLooper(10)

    @Test
    fun showsTheQuoteInThePreferredFontsOpensSettingsAndGoesBack() {
        // commit writes synchronously, so the activity built below reads these values.
        GlobalContext.get().get<PinnedQuotePreferences>().preferences.edit()
            .putString("pref_primary_font_family", "Lora").putString("pref_primary_font_size", "24")
            .putBoolean("pref_primary_font_is_italic", true).putString("pref_primary_text_alignment", "4")
            .putString("pref_secondary_text_alignment", "3").commit()
        // The fonts of these queries only: the primary preferences, the secondary defaults
        val quoteFont = Typeface.create(Typeface.SERIF, Typeface.ITALIC)
        // Lora with italic=1.0 comes from the primary family and italic preferences written above.
        fetched("name=Lora&weight=400&italic=1.0&besteffort=true", quoteFont)
        fetched("name=Pacifico&weight=700&italic=0.0&besteffort=true", Typeface.MONOSPACE)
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
        assertTrue(text.visible)
        assertEquals(3000L, text.animator.duration)
        assertEquals(quoteFont, text.typeface)
        assertEquals(Typeface.MONOSPACE, author.typeface)
        // textSize is in pixels; dividing by scaledDensity gives sp, here the 24 from the
        // preference, within 0.01.
        assertEquals(24f, text.textSize / text.resources.displayMetrics.scaledDensity, 0.01f)
        // The stored alignments are View constants: "4" is TEXT_ALIGNMENT_CENTER and "3" is
        // TEXT_ALIGNMENT_TEXT_END.
        assertEquals(View.TEXT_ALIGNMENT_CENTER, text.textAlignment)
        // No secondary size was written, so the author shows at 14 sp.
        assertEquals(14f, author.textSize / author.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, author.textAlignment)
        val settingsFab = activity.findViewById<View>(R.id.fab)!!
        assertTrue(settingsFab.isShown)

        // The settings button opens the font settings; their back returns to the quote
        settingsFab.performClick()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_full_view)!!
        // The settings screen replaces the quote fragment inside the nav host; single() also
        // checks that only one child fragment remains.
        val settings = host.childFragmentManager.fragments.single() as PreferenceFragmentCompat
        assertNotNull(settings.findPreference("pref_primary_font_family"))
        assertTrue(!settingsFab.isShown)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(host.childFragmentManager.fragments.single() is FullViewFragment)

        // The back button leaves the full view
        activity.findViewById<View>(R.id.back_fab)!!.performClick()
        // isFinishing confirms the back button finished the activity.
        assertTrue(activity.isFinishing)
    }
}
