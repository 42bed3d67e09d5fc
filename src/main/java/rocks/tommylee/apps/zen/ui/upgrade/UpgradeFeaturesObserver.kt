package rocks.tommylee.apps.zen.ui.upgrade

import androidx.lifecycle.Observer
import debugmenu.DebugAdapter
import upgrade.UpgradeOfferModel

/**
 * Lists the pro features under the upgrade screen's header (moved out of
 * app.cache.LiveDataObserver, its default kind).
 */
internal class UpgradeFeaturesObserver(private val adapter: DebugAdapter) : Observer<List<UpgradeOfferModel>?> {
    override fun onChanged(value: List<UpgradeOfferModel>?) {
        // A null list leaves the adapter's current items in place.
        if (value != null) {
            adapter.setList(value)
        }
    }
}
