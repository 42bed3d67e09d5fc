package existential

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import app.quotes.QuoteViewModel
import com.google.android.gms.internal.ads.lh_2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.R
import views.ViewLookup

/**
 * The existential corner: a random question not seen yet, shown in a sheet; the refresh button
 * brings another one.
 */
class QuoteDetailFragment : androidx.fragment.app.Fragment() {

    /** Set only between onCreateView and onDestroyView. */
    var binding: lh_2? = null

    val viewModel: QuoteViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.existential_corner_fragment, container, false)
        val refresh = ViewLookup.findChildViewById<ImageButton>(view, R.id.button_refresh)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_refresh))
        binding = lh_2(view, refresh)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.x.setOnClickListener(RefreshQuestionClickListener(this))
        viewModel.question.observe(viewLifecycleOwner, QuestionSheetObserver(this))
    }

    /** The first question comes when the page is first shown (the pager resumes only the shown page). */
    override fun onResume() {
        super.onResume()
        if (viewModel.question.value == null) {
            viewLifecycleOwner.lifecycleScope.launch { viewModel.loadQuestion() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
