/*
 * Renders the paging load state row: a progress bar while loading, and otherwise an error message
 * and a retry button that calls the supplied retry action. onCreateViewHolder inflates
 * load_state_view, looks up its three child views and wraps them with the root in xb0.
 * onBindViewHolder later reads those views back by casting xb0's fields and toggles their
 * visibility for each new state.
 */
package app.search.paged

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.xb0
import rocks.tommylee.apps.zen.R
import androidx.viewbinding.ViewBindings

/**
 * Paging load state adapter
 *
 * @property retry Retry action listener
 */
class SearchLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<SearchLoadStateAdapter.LoadStateViewHolder>() {
    /**
     * Load state view holder
     *
     * @property loadStateViewBinding Views of the load state layout
     */
    class LoadStateViewHolder(val loadStateViewBinding: xb0) :
        RecyclerView.ViewHolder(loadStateViewBinding.w as RelativeLayout)

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        val progress: ProgressBar = holder.loadStateViewBinding.z as ProgressBar
        val retryBtn: Button = holder.loadStateViewBinding.x as Button
        val errorMsg: TextView = holder.loadStateViewBinding.y as TextView

        /**
         * Both NotLoading and Error count as not loading, so they show retry and message and hide
         * progress; only Loading shows the progress bar alone.
         */
        val isNotLoading = loadState !is LoadState.Loading
        retryBtn.isVisible = isNotLoading
        errorMsg.isVisible = isNotLoading
        progress.isVisible = !isNotLoading

        /**
         * Only an Error carries a throwable, so the message text is set just in that case.
         */
        if (loadState is LoadState.Error) {
            errorMsg.text = loadState.error.localizedMessage
        }

        /**
         * Each bind sets a new listener, replacing the one from the previous bind of this holder.
         */
        retryBtn.setOnClickListener {
            retry.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.load_state_view, parent, false)
        // Id of the first child view that could not be found
        var missingId = R.id.load_state_errorMessage
        // Lookups run in the order message, progress, retry, and missingId is advanced before each
        // one, so a failure reports the first view that is absent.
        val errorMessage: TextView? = ViewBindings.findChildViewById(view, R.id.load_state_errorMessage)
        if (errorMessage != null) {
            missingId = R.id.load_state_progress
            val progress: ProgressBar? = ViewBindings.findChildViewById(view, R.id.load_state_progress)
            if (progress != null) {
                missingId = R.id.load_state_retry
                val retryButton: Button? = ViewBindings.findChildViewById(view, R.id.load_state_retry)
                if (retryButton != null) {
                    // The layout root must be a RelativeLayout, since the holder's superclass call
                    // also casts it to one.
                    val root = view as RelativeLayout
                    return LoadStateViewHolder(xb0(root, errorMessage, progress, retryButton))
                }
            }
        }
        // For example, if the message and progress views are found but the retry button is not,
        // missingId is load_state_retry here.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
