/*
 * Wraps a TextView row that, on click, becomes its SelectableAdapter's selected position.
 */
package listitems

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import viewutils.setOnClick

class SelectableHolder(view: View, val adapter: SelectableAdapter) : RecyclerView.ViewHolder(view) {
    val textView = (view as TextView)

    init {
        view.setOnClick {
            val pos = adapterPosition
            adapter.onItemSelected(pos)
            // Reads the previous selection before overwriting it so both rows can be refreshed;
            // with no prior selection only the clicked row is rebound.
            val lastSelected = adapter.selectedPosition
            adapter.selectedPosition = pos
            if (lastSelected != null) {
                adapter.notifyItemChanged(lastSelected)
            }
            adapter.notifyItemChanged(pos)
        }
    }
}
