/*
 * Provides one shared predicate over a view, an item provider, a display adapter and a position;
 * its invoke answers false for every input.
 */
package app.misc

import android.view.View
import app.selection.ItemProvider
import displaylist.DisplayListAdapter

object ViewHolderPredicate : (View, ItemProvider<DisplayListAdapter>, DisplayListAdapter, Int) -> Boolean {
    override fun invoke(
            view: View,
            itemProvider: ItemProvider<DisplayListAdapter>,
            display: DisplayListAdapter,
            position: Int
    ): Boolean {
        return false
    }
}
