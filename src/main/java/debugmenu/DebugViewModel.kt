/*
 * Holds the debug menu's entries as observable LiveData, set once when the view model is built,
 * and exposes the scheduled time check repository to callers.
 */
package debugmenu

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.collections2.PinnedQuotePreferences
import app.collections2.ScheduledTimeCheckRepository
import app.quote.share.BaseQuoteViewModel

class DebugViewModel(
    application: Application,
    pinnedQuotePreferences: PinnedQuotePreferences,
    val scheduledTimeCheckRepository: ScheduledTimeCheckRepository
) : BaseQuoteViewModel(application, null) {

    /** IDs and headers displayed for the debug menu. */
    val items = MutableLiveData<List<DebugModel>>()

    /**
     * Uses value rather than postValue, so construction must happen on the main thread, where
     * LiveData's setter is allowed; each entry carries a distinct id from 1 to 6.
     */
    init {
        items.value = listOf(
            DebugModel(1, "Notification", "Immediate notification launch - Period: Random"),
            DebugModel(2, "Cache", "Read all cached data logs"),
            DebugModel(3, "Revert to ads support", "Clear pro flag to go back to showing ads"),
            DebugModel(4, "Check Notification Stale", "Does the notification goes stale?"),
            DebugModel(5, "Trigger schedule time check", "Trigger an immediate hourly check"),
            DebugModel(6, "Work Manager", "Work Manager")
        )
    }
}
