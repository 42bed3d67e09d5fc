/*
 * Shows collections in a three-column grid under a header, fed by a view model, and launches an
 * edit screen and a viewer. onCreateView builds the ViewPair binding that onViewCreated reads the
 * RecyclerView back from, so the binding exists only between onCreateView and onDestroyView. The
 * observed list goes straight to the adapter, whose edit and view callbacks start the two
 * launchers; an edit result of true makes the view model reload.
 */
package app.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ViewPair
import app.collection2.CollectionAdapter
import factories.ViewModelFactories
import app.quotes.QuoteTransport
import scopes.FragmentScopes
import app.share2.ViewerContract
import lazies.ViewModelLazies
import views.ViewLookup
import rocks.tommylee.apps.zen.R

class CollectionViewerFragment : Fragment() {

    /**
     * The view model is kept in this fragment's own store and built by the factory with this
     * fragment's scope.
     */
    private val viewModel: CollectionViewerViewModel by run {
        val ownerProducer = { this }
        ViewModelLazies.createViewModelLazy(
            this,
            CollectionViewerViewModel::class,
            { ownerProducer().viewModelStore },
            { ViewModelFactories.create(ownerProducer(), CollectionViewerViewModel::class, FragmentScopes.getScope(this)) }
        )
    }
    private var binding: ViewPair? = null
    private val adapter = CollectionAdapter()

    /**
     * [ActivityResultLauncher] for the [ViewerContract]
     */
    private val collectionLauncher = registerForActivityResult(ViewerContract()) { }

    /**
     * [ActivityResultLauncher] for launching a [EditCollectionActivity]
     */
    private val editLauncher = registerForActivityResult(EditCollectionContract()) { refresh ->
        if (refresh == true) {
            // Only an explicit true reloads; a null result from a cancelled or unflagged reply
            // leaves the list unchanged.
            viewModel.reload()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.collection_viewer_fragment, container, false)
        // Fails early with the resource name if the layout lacks the RecyclerView, since later
        // code casts binding.second to it.
        val recyclerView = ViewLookup.findChildViewById(view, R.id.recycler_view_collections) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_view_collections)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ViewPair(view as FrameLayout, recyclerView, 11)
        return binding!!.first as FrameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.second as RecyclerView?)?.adapter = null
        // Dropping the binding after detaching the adapter stops the fragment from holding the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.second as RecyclerView).apply {
            this.layoutManager = GridLayoutManager(this@CollectionViewerFragment.context, 3)
        }

        adapter.effectEnabled = true
        adapter.applyEffect(5)

        (binding!!.second as RecyclerView).adapter = adapter

        val header = layoutInflater.inflate(R.layout.adapter_header_view, binding!!.second as RecyclerView, false)

        val tv_title = header.findViewById<AppCompatTextView>(R.id.text_title)
        val tv_description = header.findViewById<AppCompatTextView>(R.id.text_description)

        // The ?. assignments skip a text view that the header layout lacks instead of throwing.
        tv_title?.text = getString(R.string.category_header_title_category)
        tv_description?.text = getString(R.string.category_header_description_category)

        adapter.setHeaderView(header)

        // Observing with viewLifecycleOwner stops updates after onDestroyView, when the binding is
        // already null.
        viewModel.collections.observe(viewLifecycleOwner, Observer { data ->
            adapter.submitList(data)
        })

        // Edit clicks pass a CollectionConfig to EditCollectionContract, whose result drives the
        // reload check above.
        adapter.editListener = { config: CollectionConfig ->
            editLauncher.launch(config)
        }

        adapter.viewListener = { transport: QuoteTransport ->
            collectionLauncher.launch(transport)
        }
    }

    companion object

}
