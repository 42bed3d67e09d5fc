package existential

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import infosheet.InformationSheetFragment
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.repository.database.Question

/**
 * Shows the existential corner's question in a sheet and counts it as seen (moved out of
 * bookmark.ObserverDispatcher).
 */
class QuestionSheetObserver(private val fragment: QuoteDetailFragment) : Observer<Question?> {

    override fun onChanged(value: Question?) {
        // A null question shows nothing and skips the view model call.
        val question = value ?: return
        InformationSheetFragment().showIn(fragment.requireActivity()) {
            reset()
            setTitle(R.string.existential_corner_sheet_title)
            text = question.question
            setTitleAndCallback(R.string.existential_corner_sheet_confirmation) { dismiss() }
            setupButtons()
        }
        val viewModel = fragment.viewModel
        // After the sheet is shown, the question is counted as seen.
        viewModel.viewModelScope.launch { viewModel.markSeen(question.id) }
    }
}
