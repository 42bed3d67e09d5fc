/*
 * Hosts the FAQ list. It inflates a layout that holds a RecyclerView and, if its arguments name a
 * file, loads FAQ data from it through the view model. It binds the view model's category list to
 * a node adapter. The binding lives from onCreateView to onDestroyView. The adapter and
 * headerAdded outlive the view, so onActivityCreated relies on onCreateView having set the binding
 * first.
 */
package faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rocks.tommylee.apps.zen.R
import te.s_2
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.createViewModelLazy

class FaqFragment : Fragment() {
  /**
   * The view binding of this fragment.
   *
   * It is only valid between `onCreateView` and `onDestroyView`.
   */
  private var binding: FaqBinding? = null
  private val scope = s_2.E(this)
  /**
   * The view model is created lazily on first access and kept in this fragment's own view model
   * store. Its factory comes from ba.c_2.h, given this fragment, the class and the scope.
   */
  private val viewModel: FaqViewModel by run {
    val ownerProducer: () -> Fragment = { this }
    createViewModelLazy(
      FaqViewModel::class,
      { ownerProducer().viewModelStore },
      factoryProducer = { ba.c_2.h(ownerProducer(), FaqViewModel::class, scope) }
    )
  }
  private val adapter = FaqAdapter()
  private var headerAdded = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.faq_fragment, container, false)
    val rootLayout = view as ConstraintLayout
    // Fails at once, naming the resource, if the inflated layout has no recycler view.
    val recycler = ViewBindings.findChildViewById(view, R.id.mn_faq_recycler) as RecyclerView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.mn_faq_recycler)
      )
    binding = FaqBinding(rootLayout, recycler)
    return binding!!.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Load the Faq data from the json file name given in the arguments, if there is one
    val faqFileFromBundle = arguments?.getString("BUNDLE_FILENAME") ?: ""
    if (!faqFileFromBundle.isBlank()) {
      val faqData = viewModel.loadFaqData(faqFileFromBundle)
      faqData?.let { viewModel.publishFaqData(it) }
    }
    // Set up Adapter
    (binding!!.recycler).layoutManager = LinearLayoutManager(requireContext())
    (binding!!.recycler).adapter = adapter
    // Add Header View
    if (!headerAdded) {
      val headView = layoutInflater.inflate(R.layout.mn_faq_head_view, binding!!.recycler, false)
      // The adapter outlives the view, so without this flag a recreated view would get a second
      // header.
      adapter.addHeaderView(headView)
      headerAdded = true
    }
    // Observe ViewModel
    viewModel.categories.e(viewLifecycleOwner, adapter::setList)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the adapter before dropping the binding means the destroyed recycler no longer
    // refers to the adapter, which outlives it.
    binding?.recycler?.adapter = null
    binding = null
  }

  companion object {
    /**
     * FaqViewModel compares each category index against this value, so only category 0 gets its
     * flag set.
     */
    const val INITIAL_INDEX: Int = 0
  }
}
