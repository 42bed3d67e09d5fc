/*
 * Opens MainActivity, switches to its Settings tab and drives SettingsMainFragment's preferences,
 * checking the stored values, dialogs, toasts, started activities and services each one produces.
 * open() returns the activity together with the fragment found as the navigation host's primary
 * fragment, click() performs a preference click and drains the looper, and views() flattens a view
 * tree so dialog and sheet contents can be searched. Repositories come from the global Koin graph,
 * so tests that change shared data such as bookmarks or the chosen collection undo it themselves,
 * and tearDown removes bookmarks and stops Koin.
 */
package rocks.tommylee.apps.zen.ui.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.collections2.CollectionsRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import billing.BillingRepository
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.maxkeppeler.sheets.input.InputSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.settings.notification.AfternoonNotificationFragment
import rocks.tommylee.apps.zen.ui.settings.notification.EmergencyNotificationFragment
import rocks.tommylee.apps.zen.ui.settings.notification.EveningNotificationFragment
import rocks.tommylee.apps.zen.ui.settings.notification.MorningNotificationFragment
import rocks.tommylee.apps.zen.ui.settings.notification.NotificationSettings
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import rocks.tommylee.apps.zen.idleMainLooper
import rocks.tommylee.apps.zen.removeBookmarksAndStopKoin

@RunWith(AppStartRunner::class)
class SettingsMainFragmentTest {

    @After
    fun tearDown() = removeBookmarksAndStopKoin()

    /**
     * All waits in this class drain the main looper through this one call.
     */
    private fun idle() = idleMainLooper(15)

    /** The main screen, then its Settings tab. */
    private fun open(): Pair<MainActivity, SettingsMainFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The looper is drained before and after the tab click so the screen and then the Settings
        // destination have time to attach.
        activity.findViewById<View>(R.id.settingsMainFragment)!!.performClick()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        // The shown destination is the nav host's primary navigation fragment; the cast fails at
        // once if the Settings tab did not open.
        return activity to host.childFragmentManager.primaryNavigationFragment as SettingsMainFragment
    }

    private fun SettingsMainFragment.click(key: String) {
        // The !! fails the test at once on a key the screen does not have.
        val preference = findPreference<Preference>(key)!!
        preference.performClick()
        // Drained after each click, so dialogs, toasts and started intents are ready to read.
        idle()
    }

    /**
     * Depth first, parent before its children, so the list includes the root; a view that is not a
     * group yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun settingsTabItems() {
        val (activity, fragment) = open()
        val preferences = fragment.preferenceManager.sharedPreferences!!

        fragment.click("pref_share_quote_text_only")
        // A switch click flips the value and stores it in the fragment's shared preferences
        // straight away.
        assertTrue(preferences.getBoolean("pref_share_quote_text_only", false))

        // Text to speech: OK opens the system's TTS settings.
        fragment.click("pref_tts_recommend")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button is checked by the intent it starts, the system's TTS settings
        // action.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).nextStartedActivity.action)

        // Sticky pin on with no quote pinned: the dialog's OK tells so and sets the switch back off.
        fragment.click("pref_pinning_sticky_quote")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(activity.getString(R.string.toast_pinned_no_pin_yet)))
        // Both the stored value and the switch's checked state are checked, as either could be
        // left on while the other is reset.
        assertFalse(preferences.getBoolean("pref_pinning_sticky_quote", true))
        assertFalse(fragment.findPreference<SwitchPreferenceCompat>("pref_pinning_sticky_quote")!!.isChecked)

        // With a quote pinned, on starts the sticky pin notice with it and off stops it.
        val pinned = runBlocking { GlobalContext.get().get<QuoteRepository>().random() }
        GlobalContext.get().get<PinnedQuotePreferences>().setPinnedQuoteId(pinned.quoteId)
        val app = shadowOf(activity.application)
        fragment.click("pref_pinning_sticky_quote")
        // Each nextStartedService and nextStoppedService call takes the next entry from the
        // application shadow's queue.
        val started = app.nextStartedService
        assertEquals(StickyPinNoticeService::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(pinned.quoteId, started.getParcelableExtra<QuoteUiModel>("BUNDLE_QUOTE")!!.quoteId)
        // A second click turns the switch off, which must stop the same service.
        fragment.click("pref_pinning_sticky_quote")
        assertEquals(StickyPinNoticeService::class.java.name, app.nextStoppedService.component!!.className)

        // Tell a friend: the app's text through the chooser.
        fragment.click("pref_tell_a_friend")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.tell_a_friend_text_body), share.getStringExtra(Intent.EXTRA_TEXT))

        fragment.click("pref_notification")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is NotificationSettings)

        // Last, as the new night mode recreates the screen.
        val theme = fragment.findPreference<ListPreference>("pref_theme_preference")!!
        // callChangeListener runs the preference's listener without going through the list dialog,
        // enough to check the night mode it sets.
        theme.callChangeListener("light")
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun collectionPickerOnlyForPremium() {
        val (activity, fragment) = open()
        fragment.click("pref_collection")
        // A free user is sent to the upgrade screen instead of the collection picker.
        assertEquals("rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity", shadowOf(activity).nextStartedActivity.component!!.className)

        // Setting proStatus directly marks the user premium; idle() lets observers see it before
        // the next click.
        GlobalContext.get().get<BillingRepository>().proStatus.value = app.billing2.Professional(true)
        idle()
        val collections = GlobalContext.get().get<CollectionsRepository>()
        // The collections as stored before the change, used to compare titles and to pick the
        // second one.
        val clusters = runBlocking { collections.getCategories() }!!
        fragment.click("pref_collection")
        // single() fails if the click opened no sheet or more than one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<InputSheet>().single()
        val root = sheet.requireDialog().window!!.decorView
        val options = views(root).filterIsInstance<RadioButton>()
        // The sheet's radio options, in layout order, must match the stored collection titles in
        // their order.
        assertEquals(clusters.map { it.title }, options.map { it.text.toString() })
        // The second collection, then the sheet's positive button.
        options[1].performClick()
        // The button is found as the last clickable, non-blank text view that is not a radio
        // option, which relies on the sheet laying out its buttons after its options.
        views(root).filterIsInstance<TextView>().last { it.isClickable && it.text.isNotBlank() && it !is RadioButton }.performClick()
        idle()
        // Exactly one collection is chosen after saving, and it is the second one.
        assertEquals(clusters[1].id, runBlocking { collections.getCategories() }!!.single { it.isChosen }.id)
        // The quotes database outlives the test: the chosen collection goes back.
        runBlocking { collections.setCategory(clusters.single { it.isChosen }.id) }
    }

    @Test
    fun backupAndRestoreReportTheirResult() {
        val quotes = GlobalContext.get().get<QuoteRepository>()
        // Two random quotes are bookmarked before the screen opens, so the backup has exactly two
        // bookmarks to report.
        val ids = runBlocking { quotes.randomByCount(2).map { it.quoteId } }
        runBlocking { ids.forEach { quotes.addBookmark(it) } }
        val (activity, fragment) = open()
        // The picked file: what the backup writes is what the restore reads.
        val file = Uri.parse("content://documents/backup.json")
        val written = ByteArrayOutputStream()
        val resolver = shadowOf(activity.contentResolver)
        // The shadow resolver hands back this in-memory stream when the app opens the Uri for
        // writing.
        resolver.registerOutputStream(file, written)

        fragment.click("pref_backup")
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Confirming the dialog asks for a document to create; the picker's result is then fed
        // back by hand with the chosen Uri.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        val create = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.action)
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, Intent().setData(file))
        idle()
        // The toast reports counts from what was written: 2 bookmarks and no collections.
        assertEquals("Info: Backup saved: 2 bookmarks, 0 collections", ShadowToast.getTextOfLatestToast())

        // The bookmarks are removed first, so a restore that reports 2 must have added them back.
        runBlocking { ids.forEach { quotes.removeBookmark(it) } }
        fragment.click("pref_restore")
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.action)
        // Registered after the backup, so the input stream holds exactly the bytes the backup
        // wrote.
        resolver.registerInputStream(file, ByteArrayInputStream(written.toByteArray()))
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, Intent().setData(file))
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Info: Restored 2 bookmarks"))
        // Compared as sets, since only which quotes are bookmarked matters, not their order.
        assertEquals(ids.toSet(), runBlocking { quotes.bookmarked() }.map { it.quoteId }.toSet())

        // A file that is no backup: the failure is what shows.
        resolver.registerInputStream(file, ByteArrayInputStream("not a backup".toByteArray()))
        fragment.click("pref_restore")
        // The restore's own document request is answered at once; the stream registered just
        // before now holds text that is not a backup.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(file))
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Info: Restore failed"))
    }

    @Test
    fun notificationPeriodsOpenFromTheSettingsTabAndComeBack() {
        val (activity, fragment) = open()
        GlobalContext.get().get<BillingRepository>().proStatus.value = app.billing2.Professional(true)
        // Drained until the user repository reports premium, as one drain may not be enough for
        // the new status to reach it.
        while (!GlobalContext.get().get<app.collections2.UserRepository>().userState.value.isPremium) idle()
        fragment.click("pref_notification")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        // Reads the destination on each call, because navigating replaces it.
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        val screens = mapOf(
            "pref_notification_morning" to MorningNotificationFragment::class,
            "pref_notification_afternoon" to AfternoonNotificationFragment::class,
            "pref_notification_evening" to EveningNotificationFragment::class,
            "pref_notification_emergency_wisdom" to EmergencyNotificationFragment::class
        )
        // Each period screen opens from its key and back returns to NotificationSettings before
        // the next key; the key is the assertion message so a failure names the screen.
        for ((key, screen) in screens) {
            (shown() as NotificationSettings).findPreference<Preference>(key)!!.performClick()
            idle()
            assertTrue(key, screen.isInstance(shown()))
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertTrue(key, shown() is NotificationSettings)
        }

        (shown() as NotificationSettings).findPreference<Preference>("pref_notification_notice")!!.performClick()
        idle()
        val notice = ShadowDialog.getLatestDialog() as MaterialDialog
        val title = activity.getString(R.string.notification_notice_title_about_notification)
        // The notice dialog is recognised by its title text found anywhere in its views.
        assertTrue(views(notice.window!!.decorView).filterIsInstance<TextView>().any { it.text.toString() == title })
    }
}
