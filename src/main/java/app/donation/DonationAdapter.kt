/*
 * Shows a list of sku details as donation rows in a RecyclerView. ListAdapter diffs each submitted
 * list with DIFF_CALLBACK, onCreateViewHolder inflates item_donation for every row, and
 * onBindViewHolder fills the title, description and price and sends row taps to the listener given
 * at construction.
 */
package app.donation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.billing2.AugmentedSkuDetails
import rocks.tommylee.apps.zen.R

internal class DonationAdapter(private val callback: OnDonationClickListener) :
	ListAdapter<AugmentedSkuDetails, DonationViewHolder>(DIFF_CALLBACK) {
	interface OnDonationClickListener {
		fun onDonationClick(sku: AugmentedSkuDetails)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonationViewHolder =
		DonationViewHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_donation, parent, false)
		)

	override fun onBindViewHolder(holder: DonationViewHolder, position: Int) {
		val sku = getItem(position)

		holder.itemView.run {
			// Keeps the title up to and including its last '(' and then trims it; a title with no
			// '(' shows as empty text, and a null title sets null.
			findViewById<TextView>(R.id.sku_title_text_view)?.text =
				sku.title?.let { title ->
					title.lastIndexOf('(')
						.run { if (this > -1) title.substring(0, this + 1) else "" }
						.trim()
				}
			findViewById<TextView>(R.id.sku_description_text_view)?.text = sku.description
			findViewById<TextView>(R.id.sku_price_text_view)?.text = sku.price
			// Set again on every bind, so a recycled row reports the item it now shows rather than
			// the one it showed before.
			setOnClickListener { callback.onDonationClick(sku) }
		}
	}

	companion object {
		internal val DIFF_CALLBACK: DiffUtil.ItemCallback<AugmentedSkuDetails> =
			object : DiffUtil.ItemCallback<AugmentedSkuDetails>() {
				override fun areItemsTheSame(
					oldItem: AugmentedSkuDetails,
					newItem: AugmentedSkuDetails,
				) = oldItem == newItem

				override fun areContentsTheSame(
					oldItem: AugmentedSkuDetails,
					newItem: AugmentedSkuDetails,
				) = oldItem.sku == newItem.sku
			}
	}
}
