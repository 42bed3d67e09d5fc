package rocks.tommylee.apps.zen.ui.explore

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tabs.ExploreTab
import tabs.isVisible

/**
 * Gives each tab of the Explore pager the title of its page; only the visible pages have a tab,
 * as only they have a page.
 */
class ExploreTabTitles(private val tabs: List<ExploreTab>) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabs.filter { it.isVisible }[position].title
    }
}
