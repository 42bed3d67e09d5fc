/*
 * Turns each ViewerPage in a fixed list into a pager fragment. Pause entries get a PauseFragment;
 * the others get a ViewerSingleFragment whose arguments carry the page's quote under BUNDLE_QUOTE.
 */
package app.ui.viewer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pause.PauseFragment
import app.transport.ViewerPage
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

class ViewerPagerAdapter(
    fragmentActivity: ViewerActivity,
    private val data: List<ViewerPage>
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return if (data[position].isPause) {
            PauseFragment()
        } else {
            // A page that is not a pause must carry a quote, or this throws.
            val quote = data[position].quote!!
            ViewerSingleFragment().apply {
                arguments = Bundle().apply { putParcelable(BUNDLE_QUOTE, quote) }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
