/*
 * Wraps the view model's save as a two-argument suspend function, so the caller can start it as a
 * coroutine block with the name, description and author ids it was built with.
 */
package app.collection

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The save of EditCollectionActivity as the suspend block its Java caller launches.
 */
class CollectionSaveCoroutine(
    private val viewModel: CollectionViewModel,
    private val authorIds: List<Int>,
    private val name: String,
    private val description: String,
    completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope is not read; the save starts on the given continuation without interception and
     * returns COROUTINE_SUSPENDED if it suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.saveCollection(name, description, authorIds) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
