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
import org.robolectric.annotation.GraphicsMode
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R

@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KineticTypographyTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The runs of pixel rows of the surface that hold drawn text. */
    private fun textBands(activity: KineticTypographyActivity): Int {
        val surface = activity.findViewById<android.view.View>(R.id.text_surface)!!
        val bitmap = Bitmap.createBitmap(surface.width, surface.height, Bitmap.Config.ARGB_8888)
        surface.draw(Canvas(bitmap))
        var bands = 0
        var inBand = false
        for (y in 0 until bitmap.height) {
            val drawn = (0 until bitmap.width).any { bitmap.getPixel(it, y) ushr 24 != 0 }
            if (drawn && !inBand) bands++
            inBand = drawn
        }
        return bands
    }

    @Test
    fun animatesEachLineOfTheQuote() {
        val quote = runBlocking { GlobalContext.get().get<QuoteRepository>().random() }
            .copy(content = "The first line\nand the second")
        val intent = Intent(RuntimeEnvironment.getApplication(), KineticTypographyActivity::class.java)
            .putExtra("BUNDLE_QUOTE", quote)
        val activity = Robolectric.buildActivity(KineticTypographyActivity::class.java, intent).setup().get()
        // Every line's animation has ended well within 20 s; each line stands in its own band
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(2, textBands(activity))
    }
}
