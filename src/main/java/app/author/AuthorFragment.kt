/*
 * Shows every author in a three-column grid with a slide-in animation and a search button. The
 * view model is built lazily and scoped to this fragment, and each author list it delivers
 * replaces the adapter's items. The adapter lives as long as the fragment, but the bound views
 * exist only from onCreateView to onDestroyView, so the grid's link to the adapter is cut when the
 * view goes away.
 */
package app.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.internal.ads.qc1
import com.google.android.material.floatingactionbutton.FloatingActionButton
import rocks.tommylee.apps.zen.R
import te.s_2
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.createViewModelLazy

class AuthorFragment : Fragment() {

    private var _b: qc1? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _b!!
    private val viewModel: AuthorViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            AuthorViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { ba.c_2.h(ownerProducer(), AuthorViewModel::class, s_2.E(this)) }
        )
    }
    /**
     * Created with the fragment, so it outlives each view and keeps its items when the view is
     * recreated.
     */
    private val adapter = AuthorAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.author_fragment, container, false)
        // Binds the required child views, reporting the first one that is missing
        var missingId = R.id.author_grid
        val authorGrid = ViewBindings.findChildViewById(view, R.id.author_grid) as RecyclerView?
        if (authorGrid != null) {
            missingId = R.id.fab_search
            val fabSearch = ViewBindings.findChildViewById(view, R.id.fab_search) as FloatingActionButton?
            if (fabSearch != null) {
                // The root must be a CoordinatorLayout, otherwise this cast throws.
                _b = qc1(view as CoordinatorLayout, authorGrid, fabSearch)
                return binding.w as CoordinatorLayout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (_b?.x as RecyclerView?)?.adapter = null
        _b = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding

        val layoutManager = GridLayoutManager(context, 3)
        (b.x as RecyclerView).layoutManager = layoutManager
        adapter.animationEnable = true
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight)
        (b.x as RecyclerView).adapter = adapter

        // Each new list replaces all items as given, without going through addItems, so selection
        // fields stay as the view model built them.
        viewModel.authors.e(viewLifecycleOwner) {
            adapter.setList(it)
        }

        // Tapping an author opens that author's quotes in the viewer.
        adapter.setOnItemClickListener(AuthorQuotesClickListener(this))

        (b.y as FloatingActionButton).setOnClickListener(SearchClickListener(this))
    }

    companion object

}
