/*
 * Robolectric test that starts MainActivity under AppStartRunner, selects the explore item in the
 * bottom navigation and then the third tab, which shows the book list. It then clicks the row
 * titled "Meditations". The click must start a chooser whose wrapped send intent carries the
 * book's details as one text block. Koin is stopped after the test.
 */
package book

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.idleMainLooper

@RunWith(AppStartRunner::class)
class BookShareTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tappingABookSharesItsTitleAuthorSubjectSourceDescriptionAndChapter() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMainLooper(10)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.navigation_explore
        idleMainLooper(10)
        // getTabAt(2) is the third tab, zero-based.
        main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.select()
        idleMainLooper(10)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_book)!!
        var row: View? = null
        // Up to 50 rounds of idling, then measuring and laying out the list by hand so that
        // adapter rows become child views that can be searched by title.
        for (i in 0 until 50) {
            idleMainLooper(2)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView?>(R.id.text_title)?.text == "Meditations" }
            if (row != null) break
        }
        // If no row matched within the 50 rounds, row is still null and this throws.
        row!!.performClick()

        // The chooser is read from the application's shadow, not the activity's.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Expected text, one field per line: title "by" author, Subject, Source, the description,
        // Chapter, and a final "PDF: " with nothing after it.
        assertEquals(
            "Meditations by Marcus Aurelius\nSubject: Philosophy\nSource: Project Gutenberg\n" +
                "Personal notes on Stoic philosophy, written by a Roman emperor.\nChapter: Book II\nPDF: ",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
