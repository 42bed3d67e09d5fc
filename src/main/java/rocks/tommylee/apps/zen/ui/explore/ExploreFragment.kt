/*
 * Shows a tabbed explore screen that holds a ViewPager2 and a TabLayout. onCreateView inflates the
 * layout and builds the binding by hand, looking up each required child view and failing fast if
 * one is absent. onViewCreated builds the list of tabs, gives the visible ones to the pager
 * adapter and links tab titles to pages through a TabLayoutMediator. The binding exists only
 * between onCreateView and onDestroyView.
 */
package rocks.tommylee.apps.zen.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.author.AuthorFragment
import book.BookFragment
import app.collection.CollectionViewerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import existential.QuoteDetailFragment
import explorebinding.ExploreBinding
import app.koan.ui.KoanFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.AppViewModel
import app.ui.pager.PeriodPagerAdapter
import rocks.tommylee.apps.zen.R
import app.quote.share.QuoteShareFragment
import tabs.ExploreTab
import tabs.isVisible

class ExploreFragment : QuoteShareFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after its
     * view is gone.
     */
    private var _binding: ExploreBinding? = null
    /**
     * The !! throws NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding
        get() = _binding!!

    private val appViewModel: AppViewModel by viewModel()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.explore_fragment, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.explore_viewpager
        // Views are looked up in order, and missingId is moved forward before each lookup so a
        // failure names the view that was not found.
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.explore_viewpager)
        if (pager != null) {
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            if (tabLayout != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root throws
                // ClassCastException.
                val root = view as LinearLayout
                _binding = ExploreBinding(root, pager, tabLayout)
                return root
            }
        }
        // For example, if the pager is found but the tab layout is not, missingId is
        // R.id.tab_layout and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Imperatively add Fragment to ViewPager
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each ExploreTab gets a position number, a title, the page fragment and a visibility
        // flag; only the koan tab is created with false.
        val fragments = listOf(
            ExploreTab(
                1,
                getString(R.string.explore_header_author),
                AuthorFragment(),
                true
            ),
            ExploreTab(
                2,
                getString(R.string.explore_header_collection),
                CollectionViewerFragment(),
                true
            ),
            ExploreTab(
                3,
                getString(R.string.explore_header_book),
                BookFragment(),
                true
            ),
            ExploreTab(
                4,
                getString(R.string.explore_header_existential_corner),
                QuoteDetailFragment(),
                true
            ),
            ExploreTab(
                5,
                getString(R.string.explore_header_koan),
                KoanFragment(),
                false
            ),
        )


        // Only tabs whose isVisible holds are given to the adapter.
        binding.pager.adapter =
            PeriodPagerAdapter(
                requireActivity(),
                fragments.filter { it.isVisible },
            )

        // Link the tabs to the pager using a TabLayoutMediator
        val tabLayout = binding.tabLayout
        val viewPager = binding.pager
        val mediator =
            TabLayoutMediator(
                tabLayout,
                viewPager,
                ExploreTabTitles(fragments)
            )
        // TabLayoutMediator.attach needs the pager to have an adapter already, which is why the
        // adapter is set above first.
        mediator.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super lets the destroyed view hierarchy be collected.
        _binding = null
    }
}
