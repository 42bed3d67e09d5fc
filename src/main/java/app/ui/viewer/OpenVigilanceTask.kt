package app.ui.viewer

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that the quote page's tag listener launches in the view model's scope: it
 * opens the vigilance sheet over [activity]. The completion is the launcher's own.
 */
class OpenVigilanceCoroutine(
    val viewModel: ViewerSingleViewModel,
    val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = openVigilance(activity)
}
