/*
 * Robolectric test that hosts BookFragment in a plain FragmentActivity, with Koin supplying only
 * BookViewModel. It waits for the book list to load, then taps buttons inside specific rows. The
 * book button must start an ACTION_VIEW activity for the book's link. The audiobook button on a
 * book without one must start nothing and show an info toast instead.
 */
package book

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.di3.AppViewModelFactoryDef
import rocks.tommylee.apps.zen.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookFragmentTest {

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // BookViewModel is the only definition registered, so the fragment needs nothing else
            // from Koin in this test.
            modules(module { viewModel<BookViewModel>(definition = AppViewModelFactoryDef) })
        }
    }

    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    /** Finds the book row whose title is [title] and taps [buttonId] in it. */
    private fun tapBook(list: RecyclerView, title: String, buttonId: Int) {
        // Only children already bound and laid out are searched. The first row whose title matches
        // and which contains the button is used, and first throws if none matches.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first {
            (it.findViewById<TextView?>(R.id.text_title))?.text == title && it.findViewById<View?>(buttonId) != null
        }
        row.findViewById<View?>(buttonId)!!.performClick()
    }

    @Test
    fun bookButtonsOpenTheLinksOrTellThereIsNoAudiobook() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, BookFragment()).commitNow()
        val list: RecyclerView = activity.findViewById(R.id.recycler_view_book)!!
        // The books load on another thread: idle the main looper until they are listed
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            if ((0 until list.childCount).any { list.getChildAt(it).findViewById<TextView?>(R.id.text_title)?.text == "Meditations" }) break
            Thread.sleep(100)
        }

        tapBook(list, "Meditations", R.id.imageview_btn_book)
        // nextStartedActivity consumes the recorded start, so the later check sees only what the
        // audiobook tap started.
        val book = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, book.action)
        assertEquals("https://www.gutenberg.org/ebooks/2680", book.dataString)

        tapBook(list, "The Enchiridion", R.id.imageview_btn_audio_book)
        // null means the audiobook tap started no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The toast text is the info title, ": ", then the no-audiobook message, both from string
        // resources.
        assertEquals(
            activity.getString(R.string.toast_title_info) + ": " + activity.getString(R.string.toast_book_no_audiobook),
            ShadowToast.getTextOfLatestToast()
        )
    }
}
