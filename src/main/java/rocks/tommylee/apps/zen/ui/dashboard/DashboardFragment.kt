/*
 * Shows the dashboard of quote cards. onCreateView checks that the required views exist and keeps
 * them in a nullable binding, which onDestroyView clears. onViewCreated attaches card listeners
 * that read the view model's current values and forward actions to onAction. It also observes five
 * LiveData streams for the view's lifetime, and each emission processes itself against this
 * fragment. Results returned through activityResultLauncher also reach onAction, and every resume
 * asks the injected repository to start its checks.
 */
package rocks.tommylee.apps.zen.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.internal.ads.dc0
import dashboardmodel.DashboardViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.quote.share.QuoteShareFragment
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.components.widget.QuoteCard
import app.scheduler.NotificationSource
import transport.QuoteTransport
import app.share2.ViewerContract
import views.ViewFinder
import app.collections2.ScheduledTimeCheckRepository

class DashboardFragment : QuoteShareFragment() {

    /**
     * Null before onCreateView and after onDestroyView. onViewCreated uses it with !!, which
     * relies on onCreateView having set it just before.
     */
    internal var binding: dc0? = null
    val viewModel: DashboardViewModel by viewModel()
    private val workManager: ScheduledTimeCheckRepository by inject()

    // Register a contract for an activity result
    val activityResultLauncher: ActivityResultLauncher<QuoteTransport> =
        registerForActivityResult(ViewerContract()) { action ->
            viewModel.onAction(action)
        }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The container is used for layout parameters only; the fragment manager attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.dashboard_fragment, container, false)

        // Look up every view of the layout; the first one missing fails with its id
        var missingId = R.id.main_container
        // main_container is only checked for presence; the binding does not hold it.
        if (ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.main_container) != null) {
            missingId = R.id.pinned_card_widget
            val pinnedCardWidget = ViewFinder.findChildViewById<QuoteCard>(view, R.id.pinned_card_widget)
            if (pinnedCardWidget != null) {
                missingId = R.id.quote_iv
                val quoteIv = ViewFinder.findChildViewById<ImageView>(view, R.id.quote_iv)
                if (quoteIv != null) {
                    missingId = R.id.random_card_widget
                    val randomCardWidget = ViewFinder.findChildViewById<QuoteCard>(view, R.id.random_card_widget)
                    if (randomCardWidget != null) {
                        missingId = R.id.text_today_author_name
                        val textTodayAuthorName = ViewFinder.findChildViewById<TextView>(view, R.id.text_today_author_name)
                        if (textTodayAuthorName != null) {
                            missingId = R.id.today_container
                            val todayContainer = ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.today_container)
                            if (todayContainer != null) {
                                missingId = R.id.today_quote_tv
                                val todayQuoteTv = ViewFinder.findChildViewById<TextView>(view, R.id.today_quote_tv)
                                if (todayQuoteTv != null) {
                                    missingId = R.id.today_title_tv
                                    val todayTitleTv = ViewFinder.findChildViewById<TextView>(view, R.id.today_title_tv)
                                    if (todayTitleTv != null) {
                                        // Unlike the activity, the root is cast only after every
                                        // child is found, so a missing child is reported even when
                                        // the root type is also wrong.
                                        val root = view as CoordinatorLayout
                                        binding = dc0(
                                            root,
                                            pinnedCardWidget,
                                            quoteIv,
                                            randomCardWidget,
                                            textTodayAuthorName,
                                            todayContainer,
                                            todayQuoteTv,
                                            todayTitleTv
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed. For example, a missing today_title_tv
        // is reported by its full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops its view references while the fragment object outlives its
        // view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the viewer launched above, with the
        // default worker source.
        workManager.initiateChecks2(NotificationSource.DEFAULT_WORKER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Quote Card
        val quoteCard = binding!!.z as QuoteCard
        quoteCard.setRefreshListener { viewModel.refresh() }
        quoteCard.setBookmarkListener {
            // If either value has not been emitted yet, the tap is ignored.
            val quote = viewModel.quotePageRepresentation.value ?: return@setBookmarkListener
            val bookmark = viewModel.bookmarkRepresentation.value ?: return@setBookmarkListener
            viewModel.onAction(
                QuoteBookmarkEventAction(
                    quote = quote,
                    bookmark = bookmark
                )
            )
        }
        quoteCard.setQuoteTapListener {
            val quote = viewModel.quotePageRepresentation.value ?: return@setQuoteTapListener
            viewModel.onAction(CardClickAction(quote))
        }

        // Saved Quote Card
        val pinnedQuoteCard = binding!!.x as QuoteCard
        pinnedQuoteCard.setQuoteTapListener {
            // Any tap on the pinned card sends the same action, whatever the current pinned state.
            viewModel.onAction(DashboardViewModel.EmptyButtonClickAction)
        }
        pinnedQuoteCard.setPinClickListener {
            val quote = viewModel.pinnedCardRepresentation.value ?: return@setPinClickListener
            viewModel.onAction(PinnedCardNavigationAction(quote))
        }
        pinnedQuoteCard.setPinStickyClickListener {
            // The view model builds the action from its own state, and it comes straight back
            // through onAction.
            val action = viewModel.pinStickyClickAction()
            viewModel.onAction(action)
        }
        pinnedQuoteCard.setPinStickyLongClickListener {
            // A long click does nothing until a pinned quote has been emitted.
            val quote = viewModel.pinnedCardRepresentation.value ?: return@setPinStickyLongClickListener
            viewModel.onAction(MoveToHallActionState(quote))
        }

        // Today's card
        (binding!!.C as TextView).setOnClickListener(TodayQuoteClickListener(this))
        (binding!!.D as TextView).setOnClickListener(TodayTitleClickListener(this))

        // Observers
        viewModel.toastLive.observe(viewLifecycleOwner) { it.process(this) }
        viewModel.dialogLive.observe(viewLifecycleOwner) { it.process(this) }
        viewModel.bookmarkLive.observe(viewLifecycleOwner) { it.process(this) }
        viewModel.quoteLive.observe(viewLifecycleOwner) { it.process(this) }
        viewModel.pinStateLive.observe(viewLifecycleOwner) { it.process(this) }
    }

    companion object

}
