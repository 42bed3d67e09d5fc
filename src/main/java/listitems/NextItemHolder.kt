/*
 * Wraps a clickable TextView row that passes an offset position to its NextItemAdapter.
 */
package listitems

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import viewutils.setOnClick

class NextItemHolder(view: View, val adapter: NextItemAdapter) : RecyclerView.ViewHolder(view) {
    val textView = (view as TextView)

    init {
        view.setOnClick {
            // E.g. row 2 with sizeHolder.value 4 gives 7.
            val pos = adapterPosition + 1 + adapter.sizeHolder.value
            adapter.onNextClick(pos)
            adapter.showNext(pos)
        }
    }
}
