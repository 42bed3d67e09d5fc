/*
 * Exercises the image share. It follows a bookmark on the main screen through the share activity's
 * chooser, the saved image file and the clipboard copy made when a target is picked. It also
 * covers an image-only share and the length limit. bookmarks adds one bookmark to the repository
 * in Koin and builds the main screen. When pro is asked, it sets the billing status and waits for
 * the user state to report premium. It then selects the bookmarks tab and returns its fragment.
 * tearDown removes the bookmarks before Koin stops.
 */
package rocks.tommylee.apps.maruneko.ui.share

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing2.Professional
import app.collections2.QuoteRepository
import app.collections2.UserRepository
import billing.BillingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.bookmark.BookmarkFragment
import rocks.tommylee.apps.zen.ui.bookmark.shareQuoteAsImage
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity
import sharing.ShareOptions
import rocks.tommylee.apps.zen.idleMainLooper
import rocks.tommylee.apps.zen.removeBookmarksAndStopKoin

/**
 * The image share from the bookmarks tab: pro users only (QuoteShareManager), quotes of at most
 * 370 characters, then the share screen, the FileProvider image and the clipboard receiver.
 */
@RunWith(AppStartRunner::class)
class ShareActivityTest {

    /**
     * A getter, so each use looks the repository up in the Koin context running at that moment,
     * not one captured when the test object was built.
     */
    private val quotes get() = GlobalContext.get().get<QuoteRepository>()

    @After
    fun tearDown() = removeBookmarksAndStopKoin()

    private fun idle() = idleMainLooper(20)

    /** The main screen on the bookmarks tab, with one bookmark; pro when asked. */
    private fun bookmarks(pro: Boolean): Pair<MainActivity, BookmarkFragment> {
        val koin = GlobalContext.get()
        // The bookmark is stored before the activity starts, so the bookmarks list has it when it
        // first loads.
        runBlocking { quotes.run { addBookmark(random().quoteId) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        if (pro) {
            koin.get<BillingRepository>().proStatus.value = Professional(true)
            // Each pass idles twenty times, and the loop ends only once the user state reports
            // premium after the pro status change.
            while (!koin.get<UserRepository>().userState.value.isPremium) idle()
        }
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.navigation_bookmark
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        // The cast fails if the nav host's first child fragment is not the bookmarks screen.
        return main to host.childFragmentManager.fragments.first() as BookmarkFragment
    }

    private fun tapShare(main: MainActivity) {
        // Child 0 is the first row of the list, the one bookmark that bookmarks added.
        val row = main.findViewById<RecyclerView>(R.id.rv_list)!!.getChildAt(0)
        row.findViewById<View>(R.id.item_share_imageview)!!.performClick()
        idle()
    }

    @Test
    fun bookmarkSharedAsImageWithTextCopiedOnChoice() {
        val (main, _) = bookmarks(pro = true)
        tapShare(main)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        val options = started.getSerializableExtra("BUNDLE_SHARE_OPTIONS") as ShareOptions
        // single requires exactly one stored bookmark, which holds because tearDown clears
        // bookmarks after each test.
        val quote = runBlocking { quotes.bookmarked() }.single()
        assertEquals(quote.content to quote.author.name, options.content to options.authorName)

        // The share screen draws the quote, saves it and offers it with the text
        val share = Robolectric.buildActivity(ShareActivity::class.java, started).setup().get()
        idle()
        // Setting up the share activity is enough to start the chooser; the activity also finishes
        // itself, as the isFinishing check below confirms.
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(share.getString(R.string.file_provider_authority_zen), uri.authority)
        val bytes = File(share.filesDir, "share_image_quote/share_quote.jpg").readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val card = share.findViewById<View>(R.id.share_card)!!
        // The decoded bitmap has the card's laid-out width and height, so the saved image is a
        // drawing of that view.
        assertEquals(card.width to card.height, bitmap.width to bitmap.height)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("${quote.content} by ${quote.author.name}"))
        assertTrue(share.isFinishing)

        // Picking a target copies the text to the clipboard (CopyShareReceiver)
        @Suppress("DEPRECATION")
        val onChosen = chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
        val app = RuntimeEnvironment.getApplication()
        // Sends the chooser's result sender an intent naming a picked component, the way the
        // system reports a choice. The receiver then copies the text and shows a toast.
        onChosen.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.facebook.katana", "Share")), null, null)
        idle()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // startsWith, since the clipboard text only has to begin with the shared text.
        assertTrue(clip.getItemAt(0).text.startsWith(text))
        assertEquals(app.getString(R.string.facebook_copy_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun imageOnlyCarriesTheDownloadLinkAndNoText() {
        // As QuoteShareManager builds it for the share sheet's "Image" option
        val app = RuntimeEnvironment.getApplication()
        // The options are built directly rather than through the bookmarks screen, and the
        // authority is the file-provider authority that the first test finds on the stream URI.
        val options = ShareOptions(true, 1, "Be here now.", "Author", 1, "Zen App", true, "Zen", "https://example.org/zen")
            .apply { authority = app.getString(R.string.file_provider_authority_zen) }
        val intent = Intent(app, ShareActivity::class.java).putExtra("BUNDLE_SHARE_OPTIONS", options)
        val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        idle()
        assertEquals("https://example.org/zen", share.findViewById<TextView>(R.id.share_url_watermark)!!.text.toString())
        val chooser = shadowOf(share).nextStartedActivity
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertNull(send.getStringExtra(Intent.EXTRA_TEXT))
        // With no text to copy, the chooser has no result sender, so picking a target triggers no
        // clipboard step.
        assertEquals(false, chooser.hasExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER))
    }

    @Test
    fun quotesOver370CharactersAreRefused() {
        val (main, fragment) = bookmarks(pro = true)
        val quote = fragment.adapter.data[0]
        // 370 characters is still accepted and 371 is refused, so the two calls bracket the limit.
        fragment.shareQuoteAsImage(quote.copy(content = "a".repeat(370)), main)
        assertEquals(ShareActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        fragment.shareQuoteAsImage(quote.copy(content = "a".repeat(371)), main)
        // A null next activity shows nothing was started; the toast shows the refusal path ran.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(main.getString(R.string.share_quote_image_too_long), ShadowToast.getTextOfLatestToast())
    }
}
