/*
 * A subclass of a_2 with no state; EMPTY is one shared instance for callers to reuse.
 */
package app.ui.model

import loadmore.a_2

class EmptyItem : a_2() {
    companion object {
        val EMPTY = EmptyItem()
    }
}
