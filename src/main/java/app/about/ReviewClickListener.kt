package app.about

import androidx.preference.Preference
import com.google.android.play.core.review.ReviewManagerFactory
import rocks.tommylee.apps.zen.ui.about.AboutActivity

/**
 * The about screen's review entry (moved out of DispatchingListener, kind e): asks Play for the
 * in-app review; ReviewFlowListener launches it, or opens the store listing when it can't.
 */
class ReviewClickListener(private val fragment: AboutActivity.AboutPreferenceFragment) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = fragment.requireContext()
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(ReviewFlowListener(manager, fragment))
        return true
    }
}
