package ixvelia

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that publishes the features sorted by their order. */
internal fun UpgradeViewModel.pushOffer(): suspend CoroutineScope.() -> Unit = {
    featuresState.i(features.sortedBy { it.order })
}
