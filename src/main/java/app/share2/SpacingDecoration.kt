/*
 * Adds a fixed margin around items in a vertical list. Every item gets it on the left, right and
 * bottom, and only the item at adapter position 0 also gets it on top, so neighbours are separated
 * by one margin rather than two and the outer edges match the gaps.
 */
package app.share2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import rocks.tommylee.apps.zen.R

class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val orientation: Int = RecyclerView.VERTICAL
    private val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.margin_16)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val holder = parent.getChildViewHolder(view)
        // Yields -1 without a holder or position, so such items get no top margin.
        val position = holder?.absoluteAdapterPosition ?: -1

        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing

            if (position == 0) outRect.top = spacing
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.right = spacing
            outRect.top = spacing
            outRect.bottom = spacing

            if (position == 0) outRect.left = spacing
        }
    }
}
