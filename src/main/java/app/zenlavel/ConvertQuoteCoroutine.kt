/*
 * Collects d_2(MULTILINE).b over the quote's content, or an empty string if null, and passes the
 * list to viewModel.lines.i.
 */
package app.zenlavel

import bj.d_2
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

fun QuoteUiModel?.convertQuote(viewModel: ZenlaVelViewModel) {
    var spliceText = this?.content ?: ""
    var splicers = mutableListOf<String>()
    splicers.addAll(d_2(RegexOption.MULTILINE).b(spliceText).toList());
    viewModel.lines.i(splicers);
}
