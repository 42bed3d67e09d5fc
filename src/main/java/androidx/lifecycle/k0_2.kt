package androidx.lifecycle

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope

/**
 * Merged lifecycle statics under the short name their callers use: L viewModelScope, B bundleOf,
 * b0 repeatOnLifecycle(STARTED).
 */
object k0_2 {
    @JvmStatic
    fun L(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun B(pairs: Array<out Pair<String, Any?>>): Bundle = bundleOf(*pairs)

    @JvmStatic
    suspend fun b0(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
