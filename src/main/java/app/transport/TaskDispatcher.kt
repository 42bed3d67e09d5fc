package app.transport

import android.content.Intent
import android.view.View

import androidx.lifecycle.k0_2
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.zen.ui.about.AboutActivity
import rocks.tommylee.apps.zen.ui.search.SearchActivity
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Shared implementation of several callback interfaces; [_kind] selects the
 * behaviour where one interface serves more than one caller, [_target] is the receiver.
 */
class TaskDispatcher(
    private val _kind: Int,
    private val _target: Any
) : Preference.OnPreferenceClickListener {

    /**
     * No kind is left here: the collection grid's clicks are in CollectionAdapter, the search
     * screen's author clicks in AuthorClickListener.
     */
    fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    fun e(preference: Preference) {
        val fragment = _target as AboutActivity.AboutPreferenceFragment
        // Opens the upgrade screen from the About preferences.
        fragment.startActivity(Intent(fragment.requireContext(), UpgradeActivity::class.java))
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        e(preference)
        return true
    }
}
