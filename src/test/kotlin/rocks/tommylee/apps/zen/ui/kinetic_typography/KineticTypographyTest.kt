/*
 * Robolectric test of the kinetic typography screen. It starts the activity with a two-line quote
 * and advances the main looper's clock so every line animation ends. It then draws the text
 * surface into a bitmap and reads back which texts the shadow canvas recorded.
 */
package rocks.tommylee.apps.zen.ui.kinetic_typography

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.collections2.QuoteRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R

@RunWith(AppStartRunner::class)
class KineticTypographyTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The texts that the surface draws now. */
    private fun drawnTexts(activity: KineticTypographyActivity): List<String> {
        val surface = activity.findViewById<android.view.View>(R.id.text_surface)!!
        // The surface must already be laid out, because createBitmap rejects a zero width or
        // height.
        val canvas = Canvas(Bitmap.createBitmap(surface.width, surface.height, Bitmap.Config.ARGB_8888))
        surface.draw(canvas)
        val drawn = shadowOf(canvas)
        // The shadow canvas records each drawText call, so the texts come back in draw order.
        return (0 until drawn.textHistoryCount).map { drawn.getDrawnTextEvent(it).text }
    }

    @Test
    fun animatesEachLineOfTheQuote() {
        val quote = runBlocking { GlobalContext.get().get<QuoteRepository>().random() }
            .copy(content = "The first line\nand the second")
        val intent = Intent(RuntimeEnvironment.getApplication(), KineticTypographyActivity::class.java)
            .putExtra("BUNDLE_QUOTE", quote)
        val activity = Robolectric.buildActivity(KineticTypographyActivity::class.java, intent).setup().get()
        // Every line's animation has ended well within 20 s; each line is drawn as a text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(listOf("The first line", "and the second"), drawnTexts(activity))
    }
}
