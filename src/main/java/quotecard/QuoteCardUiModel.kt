package quotecard

import app.callbacks.QuoteCardTypes
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

data class QuoteCardUiModel(
    val title: String,
    val model: QuoteUiModel,
    val type: Int,
    val isPinSticky: Boolean,
    val isQuotePin: Boolean
) {

    /**
     * Prints type by its QuoteCardTypes name so logs show the card kind, not a bare int.
     */
    override fun toString(): String {
        // return type name instead of value
        return "QuoteCardUiModel(" +
                "title=$title, " +
                "model=$model, " +
                "type=${QuoteCardTypes.nameOf(type)}, " +
                "isPinSticky=$isPinSticky, " +
                "isQuotePin=$isQuotePin" +
                ")"
    }

}
