/*
 * Orders quotes by author name with String.compareTo, which is case-sensitive; a null on either
 * side counts as equal.
 */
package bookmark

import java.util.Comparator
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

class QuoteTitleComparator : Comparator<QuoteUiModel> {
    override fun compare(a: QuoteUiModel?, b: QuoteUiModel?): Int {
        if (a == null || b == null) return 0
        return a.author.name.compareTo(b.author.name)
    }
}
