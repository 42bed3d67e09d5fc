/*
 * A view holder with no state beyond its row view.
 */
package app.donation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DonationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	companion object {
		const val VIEW_TYPE_DEFAULT = 0
	}
}
