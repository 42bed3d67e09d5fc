/*
 * Shows the koan list in a RecyclerView fed by KoanViewModel. onCreateView builds the binding, and
 * onDestroyView clears it. onViewCreated runs between them, relies on that binding, wires up the
 * layout manager and adapter, and pushes each posted koan list into the adapter.
 */
package app.koan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quote.share.QuoteShareFragment
import com.google.android.gms.internal.ads.fo0
import factories.ViewModelFactories
import scopes.FragmentScopes
import koanlist.KoanAdapter
import rocks.tommylee.apps.zen.R
import lazies.ViewModelLazies
import views.ViewFinder

internal class KoanFragment : QuoteShareFragment() {

    private var binding: fo0? = null
    /**
     * The view model is created on first access, kept in this fragment's ViewModelStore and built
     * by a factory given the fragment's scope.
     */
    private val viewModel: KoanViewModel by run {
        val ownerProducer = { this }
        ViewModelLazies.createViewModelLazy(
                this,
                KoanViewModel::class,
                { ownerProducer().viewModelStore },
                { ViewModelFactories.create(ownerProducer(), KoanViewModel::class, FragmentScopes.getScope(this)) }
        )
    }
    private val adapter = KoanAdapter()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.koan_fragment, container, false)
        // If the recycler view is missing, creation fails at once with the resource name of the
        // missing id.
        val recyclerView = ViewFinder.findChildViewById(view, R.id.recycler_view) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast expects the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = fo0(18, root, recyclerView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter and drops the view references so the destroyed hierarchy can be collected.
        (binding?.y as RecyclerView?)?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! throws if this runs outside the window between onCreateView and onDestroyView.
        val recyclerView = binding!!.y as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.isOneAtATime = true
        adapter.currentExpandedSubItemId(5)
        (binding!!.y as RecyclerView).adapter = adapter
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed; the
        // adapter receives a new mutable copy of each list.
        viewModel.koans.observe(viewLifecycleOwner) { data ->
            adapter.submitItemList(data.toMutableList())
        }
    }

    companion object
}
