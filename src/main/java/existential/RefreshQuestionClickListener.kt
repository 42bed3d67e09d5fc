package existential

import android.view.View
import androidx.lifecycle.viewModelScope
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.coroutines.launch

/**
 * The existential corner's refresh button: bounces and loads another question (moved out of
 * app.misc.ActionClickListener).
 */
class RefreshQuestionClickListener(private val fragment: QuoteDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // playOn starts the bounce and returns, so the load below launches right away and
        // does not wait out the 500 ms animation.
        YoYo.with(Techniques.Bounce).duration(500L).playOn(fragment.binding!!.x)
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.loadQuestion() }
    }
}
