/*
 * Shows the About screen: a toolbar with an Up button, a version line with an HTML credit, and a
 * preference list whose entries open other screens or web pages. onCreate inflates the layout by
 * hand, looks up each required view and throws on the first missing one, then builds the binding
 * from those views before setting the content. After that it logs a screen_view event, configures
 * the action bar, fills the version text and places AboutPreferenceFragment in the container
 * frame. The fragment wires its click listeners once its view exists.
 */
package rocks.tommylee.apps.zen.ui.about

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import databinding.ActivityAboutBinding
import app.util.AppUtils
import app.quote.share.BaseQuoteViewModel
import helper.IntentHelper
import views.ViewFinder
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.base.BaseActivity

/**
 *
 * AboutActivity Class for Zen Application
 *
 */

class AboutActivity : BaseActivity() {



    /**
     * lateinit variable. Initialize in the future
     */
    private lateinit var binding: ActivityAboutBinding



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // inflate the layout and bind its required views, failing on the first missing one

        val root = layoutInflater.inflate(R.layout.activity_about, null, false)
        // Each view is cast to a nullable type, so a missing id gives null and the elvis throws
        // naming the resource, while a view of the wrong type still fails the cast.
        val appBar = ViewFinder.findChildViewById(root, R.id.app_bar) as AppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.app_bar))
        val appVersion = ViewFinder.findChildViewById(root, R.id.app_version) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.app_version))
        val container = ViewFinder.findChildViewById(root, R.id.container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.container))
        val toolbar = ViewFinder.findChildViewById(root, R.id.toolbar) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar))

        // The root must be a LinearLayout or this cast throws; the views are passed in the order
        // the binding constructor declares them.
        binding = ActivityAboutBinding(root as LinearLayout, appBar, appVersion, container, toolbar)


        // sets the content view according to binding.root

        val view = binding.root

        setContentView(view)


        // speechViewModel serves as the event logger here; the screen name goes in as a single
        // key/value pair in a one-element list.
        val logger = speechViewModel

        val screenName = getString(R.string.tracking_screen_about)

        logger.logEvent("screen_view", AppUtils.singletonListOf("screen_name" to screenName))


        // setSupportActionBar

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Show the Up button in the action bar.

        val actionBar = supportActionBar
        // supportActionBar is null when no action bar was set, and then the title and Up arrow are
        // skipped.
        actionBar?.apply {
            title = getString(R.string.title_about)
            setDisplayHomeAsUpEnabled(true)
        }


        // The plain version text is set first and the HTML is appended after it; Html.fromHtml
        // turns the markup into styled spans.
        binding.appVersion.apply {

            text = "0.1.8 (15)"
            append(Html.fromHtml("<br><b>Patched by:&nbsp;</b>" + "<font color=\"#FF9300\"><a href=https://forum.example/memberlist.php?mode=viewprofile&u=1000>example_user</a></font> " + "\uD83D\uDC7B"))
            // LinkMovementMethod makes the link spans respond to taps; without it the anchor shows
            // but does nothing.
            movementMethod = LinkMovementMethod.getInstance()
            gravity = Gravity.CENTER_HORIZONTAL

        }


        // The fragment is replaced on every onCreate, whether or not there is saved state, so a
        // recreated activity gets a fresh fragment.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, rocks.tommylee.apps.zen.ui.about.AboutActivity.AboutPreferenceFragment())
            .commit()
    }




    /**
     * The home (Up) item is treated as Back and reported handled; any other item goes to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Declared without inner, so it holds no reference to the activity and the fragment manager
     * can recreate it through its no-argument constructor.
     */
    class AboutPreferenceFragment : PreferenceFragmentCompat()
    {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

            setPreferencesFromResource(R.xml.about_preferences, rootKey)

        }



        /**
         * Every findPreference is null-safe, so a key missing from about_preferences leaves that
         * entry without a listener instead of crashing.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Each listener returns true to mark the click as handled.
            findPreference<Preference>("about_ads_free_version")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(requireContext(), rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity::class.java))
                true
            }

            findPreference<Preference>("about_donate")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // context is nullable in a fragment, and it is passed on to startUrlIntent
                // unchanged.
                IntentHelper.startUrlIntent(context, "https://www.paypal.me/example_user")
                true
            }

            findPreference<Preference>("about_report_bug")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(getActivity(), rocks.tommylee.apps.zen.ui.about.ReportBugActivity::class.java))
                true
            }

            findPreference<Preference>("about_change_logs")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(getActivity(), rocks.tommylee.apps.zen.ui.about.ChangeLogActivity::class.java))
                true
            }

            findPreference<Preference>("about_faq")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(context, rocks.tommylee.apps.zen.ui.about.FAQActivity::class.java))
                true
            }

            findPreference<Preference>("about_rate_us")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                IntentHelper.startUrlIntent(context, "http://play.google.com/store/apps/details?id=com.example.zen")
                true
            }

            // The review entry takes a listener object built with this fragment rather than a
            // lambda.
            findPreference<Preference>("about_review")?.onPreferenceClickListener = app.about.ReviewClickListener(this)

        }


        companion object {

            const val defaultValue = 0

        }

    }

    /**
     * This screen supplies null as its ad configuration.
     */
    override fun getAdConfig(): BaseQuoteViewModel? {
        return null
    }

}
