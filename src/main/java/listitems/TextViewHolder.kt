/*
 * Holds a row view and caches its child TextView, failing at construction if that child is
 * missing.
 */
package listitems

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import rocks.tommylee.apps.zen.R

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById(R.id.textView)!!
}
