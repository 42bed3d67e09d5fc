package com.google.android.gms.internal.ads

import java.util.Comparator
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/** Orders quotes by the length of their text, shortest first; a missing text counts as empty. */
class lj_2 : Comparator<QuoteUiModel> {
    override fun compare(a: QuoteUiModel, b: QuoteUiModel): Int =
        a.content.orEmpty().length.compareTo(b.content.orEmpty().length)
}
