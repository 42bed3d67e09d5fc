/*
 * Gives a ViewPager2 one page per PeriodItem, returning the fragment already held by the item at
 * each position.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pages.PeriodItem

class PeriodPagerAdapter(activity: FragmentActivity, items: List<PeriodItem>) : FragmentStateAdapter(activity) {
    val items: List<PeriodItem> = items

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        // The position must be between 0 and items.size - 1.
        return items[position].fragment
    }
}
