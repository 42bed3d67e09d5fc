/*
 * Shows the user's bookmarked quotes in a list backed by a view model. onCreateView inflates the
 * layout, checks each required child view and stores them in the binding. onViewCreated then wires
 * LiveData observers and the adapter's drag, load-more and click handlers, and starts the first
 * refresh. Removing a bookmark, by drag or by the favourite icon, goes to the view model and then
 * shows a snackbar whose action asks the view model to undo. onDestroyView detaches the adapter
 * and clears the binding, so the binding is only set between those two callbacks.
 */
package rocks.tommylee.apps.zen.ui.bookmark

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.BindingHolder
import bookmark.BookmarkQuoteAdapter
import bookmark.BookmarkViewModel
import bookmark.loadMore
import bookmark.saveBookmark
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.internal.ads.s9_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import compat.ContextColors
import dragging.OnItemDragListener
import factories.ViewModelFactories
import kotlinx.coroutines.launch
import lazies.ViewModelLazies
import rocks.tommylee.apps.zen.R
import scopes.FragmentScopes
import app.quote.share.QuoteShareFragment
import views.ViewFinder

class BookmarkFragment : QuoteShareFragment() {
    /**
     * Holds the views found in onCreateView; null before that and again after onDestroyView.
     */
    var binding : s9_2? = null
    /**
     * Resolved lazily on first access from this fragment's view model store, with a factory built
     * from the fragment's scope.
     */
    val viewModel: BookmarkViewModel by ViewModelLazies.createViewModelLazy(
        this,
        BookmarkViewModel::class,
        { viewModelStore },
        { ViewModelFactories.create(this, BookmarkViewModel::class, FragmentScopes.getScope(this)) }
    )
    /**
     * Created with the fragment, so it outlives each view and is detached from the list in
     * onDestroyView.
     */
    val adapter = BookmarkQuoteAdapter()

    /**
     * GONE also removes the empty layout from layout passes, unlike INVISIBLE.
     */
    fun setEmptyViewHidden(hide: Boolean) {
        if (hide) {
            (binding!!.x as BindingHolder).root.visibility = View.GONE
        } else {
            (binding!!.x as BindingHolder).root.visibility = View.VISIBLE
        }
    }

    /**
     * Handed to the adapter's drag module in onViewCreated.
     */
    val dragListener = object : OnItemDragListener {
        // Fills the canvas with the primary colour while a row moves, painting behind the dragged
        // item.
        override fun onDragMoving(canvas: Canvas, holder: RecyclerView.ViewHolder) {
            val context = requireContext()
            val colorDrawBackground =
                ContextColors.Api23.getColor(context, R.color.color_primary)

            canvas.drawColor(colorDrawBackground)
        }

        // After the drop, the view model's dismiss step runs before the snackbar that offers undo.
        override fun onDragEnd(holder: RecyclerView.ViewHolder) {
            viewModel.dismiss()
            showUndoSnackbar()
        }

        override fun onDragged(holder: RecyclerView.ViewHolder, position: Int) {
            // Looks up the quote by its adapter position and passes both to the view model.
            viewModel.deleteBookmark(adapter.data[position], position)
        }

        override fun onDragStart(viewHolder: RecyclerView.ViewHolder) {
            val myViewHolder = viewHolder as BaseViewHolder
        }
    }

    /**
     * Builds a short snackbar whose action is wired to the view model's undoDelete.
     */
    fun showUndoSnackbar() {
        val message = (binding!!.w as CoordinatorLayout).resources.getText(R.string.bookmark_desc_undo)

        // Find the nearest CoordinatorLayout, or the content FrameLayout, to host the snackbar
        var parent: View? = binding!!.w as CoordinatorLayout
        var targetParent: ViewGroup? = null
        // A CoordinatorLayout ends the walk at once, and the content frame also ends it. Any other
        // FrameLayout is kept as a fallback while the walk goes on. Here the start view is itself
        // a CoordinatorLayout, so the first pass ends the loop.
        do {
            if (parent is CoordinatorLayout) {
                targetParent = parent
                break
            } else if (parent is FrameLayout) {
                // Only this frame stops the walk; other frames are just remembered.
                if (parent.id == 16908290) {
                    targetParent = parent
                    break
                } else {
                    targetParent = parent
                }
            }

            // A parent that is not a View ends the loop.
            val parentObject = parent!!.parent
            parent = if (parentObject is View) parentObject else null
        } while (parent != null)
        // Throws IllegalArgumentException when the walk met no CoordinatorLayout or FrameLayout.
        requireNotNull(targetParent) { "No suitable parent found from the given view. Please provide a valid view." }


        val context: Context = targetParent.context
        val snackbar = Snackbar.make(targetParent, message, Snackbar.LENGTH_SHORT)
        val onClickListener = View.OnClickListener { viewModel.undoDelete() }
        val actionText = context.getText(R.string.bookmark_undo_btn)
        // Empty action text hides the button, so the snackbar offers no undo. Otherwise the tap
        // runs the undo first, then dismisses the snackbar.
        snackbar.setAction(actionText, onClickListener)
        // The snackbar manager shows it or queues it.
        snackbar.show()
    }

    /**
     * Inflates without attaching, then checks each required view in turn. missingId and
     * missingChildId track the id being checked, so the exception names the first one that is
     * absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bookmark_fragment, container, false)
        var missingId = R.id.bookmark_empty_list_layout
        val emptyListLayout = ViewFinder.findChildViewById<View>(view, R.id.bookmark_empty_list_layout)
        if (emptyListLayout != null) {
            var missingChildId = R.id.empty_bookmark_text
            // Children of the empty layout are searched inside that layout, not from the root.
            val emptyText = ViewFinder.findChildViewById(emptyListLayout, R.id.empty_bookmark_text) as TextView?
            if (emptyText != null) {
                missingChildId = R.id.shrug_animation_view
                val shrugAnimation =
                    ViewFinder.findChildViewById(emptyListLayout, R.id.shrug_animation_view) as LottieAnimationView?
                if (shrugAnimation != null) {
                    val emptyListBinding =
                        BindingHolder(7, emptyListLayout as ConstraintLayout, emptyText, shrugAnimation)
                    missingId = R.id.bookmark_fab
                    val fab = ViewFinder.findChildViewById(view, R.id.bookmark_fab) as FloatingActionButton?
                    if (fab != null) {
                        // The root is the CoordinatorLayout itself and is passed to the binding
                        // twice.
                        val root = view as CoordinatorLayout
                        missingId = R.id.rv_list
                        val list = ViewFinder.findChildViewById(view, R.id.rv_list) as RecyclerView?
                        if (list != null) {
                            missingId = R.id.swipeLayout
                            val swipeLayout =
                                ViewFinder.findChildViewById(view, R.id.swipeLayout) as SwipeRefreshLayout?
                            if (swipeLayout != null) {
                                // The binding is stored and the root returned only when every
                                // lookup succeeded.
                                binding = s9_2(root, emptyListBinding, fab, root, list, swipeLayout)
                                return root
                            }
                        }
                    }
                    // Reached when the fab, list or swipe layout is absent; missingId names that
                    // view.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
            // Reached when the text or the animation is absent inside the empty layout.
            throw NullPointerException(
                "Missing required view with ID: " + emptyListLayout.resources.getResourceName(missingChildId)
            )
        }
        // Reached only when the empty layout itself is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A false value hides the empty layout; a true value shows it.
        viewModel.emptyViewVisible.observe(viewLifecycleOwner) { isVisible ->
            if (!isVisible) {
                setEmptyViewHidden(true)
            } else {
                setEmptyViewHidden(false)
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            (binding!!.B as SwipeRefreshLayout).isRefreshing = it
        }

        viewModel.bookmarks.observe(
            viewLifecycleOwner
        ) {
            // Each emission replaces the whole list shown.
            adapter.setNewInstance(it)
        }

        viewModel.undoState.observe(viewLifecycleOwner, UndoRestoreObserver(this))

        viewModel.events.observe(viewLifecycleOwner, QuoteTransportObserver(this))

        // Redraws every row, since the signal does not say which row changed.
        viewModel.quoteUpdated.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        (binding!!.A as RecyclerView).apply {
            val linearLayoutManager = LinearLayoutManager(this@BookmarkFragment.context)
            layoutManager = linearLayoutManager
        }

        adapter.animationEnable = true
        // Throws IllegalStateException if the adapter has no drag module; the next line repeats
        // the same check.
        checkNotNull(adapter.draggable) { "Please first implements DraggableModule" }.isDragEnabled = true
        checkNotNull(adapter.draggable) { "Please first implements DraggableModule" }.dragListener = dragListener
        adapter.setAnimationWithDefault(4)
        (binding!!.A as RecyclerView).adapter = adapter

        (binding!!.B as SwipeRefreshLayout).setColorSchemeColors(
            Color.rgb(47, 223, 189)
        )
        (binding!!.B as SwipeRefreshLayout).setOnRefreshListener { viewModel.refreshData() }

        (binding!!.B as SwipeRefreshLayout).isRefreshing = true
        // The spinner is turned on by hand because this first load does not come from a pull
        // gesture.
        viewModel.refreshData()

        adapter.run {
            val loadMore = loadMoreModule
            // Reaching the list end asks the view model for the next page. Auto load fires without
            // a tap, and the not-full-page flag allows it even when the first page does not fill
            // the screen.
            loadMore.setOnLoadMoreListener { viewModel.loadMore() }
            loadMore.setEnableLoadMore(true)
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true

            // A row tap marks the quote seen, then calls saveBookmark in the fragment's lifecycle
            // scope. If the quote is absent from the view model's list, indexOf passes -1.
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                viewModel.updateQuoteSeenStatus(item)
                // The saved list is the view model's, which the shuffle leaves in order, so the
                // viewer opens at the quote's index there.
                lifecycleScope.launch { saveBookmark(viewModel, viewModel.dataSource.items.indexOf(item)) }
            }

            setOnItemChildClickListener { _, view, position ->
                when(view.id) {
                    R.id.item_share_imageview -> {
                        val quote = data[position]
                        lifecycleScope.launch {
                            // Runs in lifecycleScope, so leaving the fragment cancels an
                            // unfinished share.
                            shareQuoteAsImage(quote = quote, context = this@BookmarkFragment.requireContext())
                        }
                    }

                    R.id.item_fav_imageview -> {
                        val quote = data[position]
                        // The view model is told first, then the row leaves the adapter at once.
                        // After that the same dismiss-and-undo steps as the drag end run.
                        viewModel.deleteBookmark(quote, position)
                        removeAt(position)
                        viewModel.dismiss()
                        showUndoSnackbar()
                    }

                    R.id.seen_status -> {
                        val item = data[position]
                        viewModel.updateQuoteSeenStatus(item)
                        // Only this row is rebound to show the new seen state.
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }

        // The filter button is found by id from the root, not through the binding; !! throws if
        // the layout lacks it.
        view.findViewById<View>(R.id.bookmark_filter_fab)!!.setOnClickListener(BookmarkFilterClickListener(this))

        (binding!!.y as FloatingActionButton).setOnClickListener {
            // Shuffles the adapter's list in place, then rebinds every row. With 10 rows, the
            // range starts at 0 with a count of 10.
            adapter.data.shuffle()
            adapter.notifyItemRangeChanged(0, adapter.data.size)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // dismiss also runs on every view teardown.
        viewModel.dismiss()
        (binding?.A as RecyclerView?)?.adapter = null
        // From here the binding stays null until the next onCreateView.
        binding = null
    }

    companion object {
    }
}
