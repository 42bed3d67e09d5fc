/*
 * Pairs an optional quote with a pause flag; by default there is no quote and no pause.
 */
package app.ui.models

import rocks.tommylee.apps.maruneko.model.QuoteUiModel

data class QuoteArrangement(
    val isPause: Boolean = false,
    val data: QuoteUiModel? = null
)
