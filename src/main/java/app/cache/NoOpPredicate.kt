/*
 * Callback taking a view, a c_2 of display items, an item and a position, which always returns
 * false.
 */
package app.cache

import android.view.View
import displaylist.DisplayListAdapter
import app.selection.c_2

object NoOpPredicate : Function4<View, c_2<DisplayListAdapter>, DisplayListAdapter, Int, Boolean> {
    override fun invoke(v: View, cache: c_2<DisplayListAdapter>, result: DisplayListAdapter, pos: Int): Boolean {
        return false
    }
}
