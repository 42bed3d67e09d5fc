package debugmenu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import rocks.tommylee.apps.zen.R
import upgrade.UpgradeOfferModel

/**
 * Generic adapter for both the debug menu and the upgrade offer list.
 * [viewType] 1 inflates the upgrade offer layout, any other value the debug item layout;
 * [DebugAdapter.convert] binds debug items for 0 and upgrade offers otherwise.
 */
class DebugAdapter(var viewType: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(
        if (viewType == 1) R.layout.upgrade_offer_layout else R.layout.item_debug
    ) {

    var isEnabled = false

    /**
     * The layout is chosen by viewType == 1, but binding is chosen by viewType == 0. For 0 the
     * item must be a DebugModel; for any other value it must be an UpgradeOfferModel, or the cast
     * throws ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                val data = item as DebugModel
                holder.setText(R.id.title_tv, data.title)
                holder.setText(R.id.subtitle_tv, data.description)
            }
            else -> {
                val data = item as UpgradeOfferModel
                holder.setText(R.id.text_title, data.title)
                holder.setText(R.id.text_description, data.description)
                // A null image leaves whatever image the view already shows.
                data.image?.let { holder.setImageResource(R.id.image_check_mark, it) }
            }
        }
    }
}
