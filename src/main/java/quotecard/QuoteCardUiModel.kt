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
     * The card's kind under the names the dashboard builds it with: Today is the pinned card.
     */
    enum class QuoteCardAction(val type: Int) {
        Today(QuoteCardTypes.PINNED),
        Random(QuoteCardTypes.RANDOM),
    }

    constructor(
        title: String,
        model: QuoteUiModel,
        action: QuoteCardAction,
        isSticky: Boolean,
        isTodayCard: Boolean,
    ) : this(title, model, action.type, isSticky, isTodayCard)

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
