/*
 * Shows a quote full screen. onCreate builds the binding by hand, enters immersive mode, connects
 * the toolbar to the navigation controller and passes the quote from the launching intent to a
 * QuoteViewModel. LiveData on that view model drives observers for the FAB, reading progress and
 * messages, and the two FABs get click listeners. The steps depend on order: the content view must
 * be set before the nav controller is found, and the action bar must be set before
 * setupActionBarWithNavController uses it.
 */
package rocks.tommylee.apps.zen.ui.fullview

import activitybinding.FullViewBinding
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import immersive.enableImmersiveMode
import messages.MessageStateObserver
import navhost.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.font.QuoteViewModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.base.BaseActivity

class FullViewActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FullViewBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var navController: NavController


    private val viewModel: QuoteViewModel by viewModel()

    /**
     * Exposes the same view model instance; the JvmName renames its getter so it does not clash on
     * the JVM with the getAdConfig override below.
     */
    @get:JvmName("adConfigValue")
    val adConfig: QuoteViewModel
        get() = viewModel

    override fun getAdConfig(): QuoteViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is given because the root becomes the activity's content view through
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_full_view, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.back_fab
        val backFab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.back_fab)
        if (backFab != null) {
            missingId = R.id.fab
            val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab)
            if (fab != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    // The cast assumes the layout's root is a CoordinatorLayout.
                    val root = view as CoordinatorLayout
                    binding = FullViewBinding(root, backFab, fab, toolbar)
                    setContentView(root)

                    // As soon as the activity is created, we enable Immersive mode to fill the entire screen
                    enableImmersiveMode()
                    setSupportActionBar(binding.toolbar)
                    // Set up Navigation Controller
                    navController = findNavController()
                    appBarConfiguration = AppBarConfiguration(navController.graph)
                    setupActionBarWithNavController(navController, appBarConfiguration)
                    // Read from the "BUNDLE_QUOTE" extra; if there are no extras or no such key,
                    // null is posted to the view model.
                    val quote = intent.extras?.getParcelable<QuoteUiModel>("BUNDLE_QUOTE")
                    adConfig.quote.value = quote
                    // The observers are tied to this activity's lifecycle, so they stop receiving
                    // updates once it is destroyed.
                    adConfig.isRefreshing.observe(this, FabVisibilityObserver(this))
                    adConfig.scrollState.observe(this, ReadingProgressObserver(this))
                    adConfig.messageState.observe(this, MessageStateObserver(3, this))
                    binding.fab.setOnClickListener(SettingsClickListener(this))
                    binding.backFab.setOnClickListener(BackClickListener(this))
                    return
                }
            }
        }
        // For example, if both FABs are found but the toolbar is not, missingId is R.id.toolbar
        // and the message names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Immersive mode is applied again here, after onCreate and any state restoration have
        // finished.
        enableImmersiveMode()
    }

    override fun onSupportNavigateUp(): Boolean {
        // If the nav controller cannot go up, for example at the start destination, the default
        // handling in super is used.
        return findNavController().navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
