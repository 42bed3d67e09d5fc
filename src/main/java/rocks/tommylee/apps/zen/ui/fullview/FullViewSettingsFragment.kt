/*
 * Shows the full-view preference screen from an XML resource, and on creation marks the shared
 * QuoteViewModel as loading and not refreshing.
 */
package rocks.tommylee.apps.zen.ui.fullview

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rocks.tommylee.apps.zen.R
import app.font.QuoteViewModel

class FullViewSettingsFragment : PreferenceFragmentCompat() {
    // shared with the hosting activity
    private val viewModel: QuoteViewModel by sharedViewModel()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // rootKey lets the same resource open at a nested preference screen when one is asked for.
        setPreferencesFromResource(R.xml.full_view_preferences, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.isLoading.value = true
        viewModel.isRefreshing.value = false
    }
}
