package app.quote.share

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing2.Professional
import app.collections2.QuoteRepository
import app.collections2.UserRepository
import billing.BillingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rocks.tommylee.apps.maruneko.ui.share.ShareActivity
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.bookmark.BookmarkFragment
import rocks.tommylee.apps.zen.ui.bookmark.shareQuoteAsImage
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity

/** The image share's rules: pro users only, and quotes of at most 370 characters. */
@RunWith(AppStartRunner::class)
class QuoteShareManagerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** The main screen on the bookmarks tab, with one bookmark; pro when asked. */
    private fun bookmarks(pro: Boolean): Pair<MainActivity, BookmarkFragment> {
        val koin = GlobalContext.get()
        runBlocking { koin.get<QuoteRepository>().run { addBookmark(random().quoteId) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        if (pro) {
            koin.get<BillingRepository>().proStatus.value = Professional(true)
            while (!koin.get<UserRepository>().userState.value.isPremium) idle()
        }
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.navigation_bookmark
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        return main to host.childFragmentManager.fragments.first() as BookmarkFragment
    }

    @Test
    fun freeUserIsSentToTheUpgradeScreen() {
        val (main, _) = bookmarks(pro = false)
        val row = main.findViewById<RecyclerView>(R.id.rv_list)!!.getChildAt(0)
        row.findViewById<View>(R.id.item_share_imageview)!!.performClick()
        idle()
        assertEquals(UpgradeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun quotesOver370CharactersAreRefused() {
        val (main, fragment) = bookmarks(pro = true)
        val quote = fragment.adapter.data[0]
        fragment.shareQuoteAsImage(quote.copy(content = "a".repeat(370)), main)
        assertEquals(ShareActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        fragment.shareQuoteAsImage(quote.copy(content = "a".repeat(371)), main)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(main.getString(R.string.share_quote_image_too_long), ShadowToast.getTextOfLatestToast())
    }
}
