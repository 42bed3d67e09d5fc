package bindings

import android.view.View

/**
 * A small layout's view binding: kind tells which layout it holds (7 the bookmark empty-list
 * layout), root is the layout, first and second its two views.
 */
class BindingHolder(val kind: Int, val root: View, val first: View, val second: View)
