/*
 * Gives the notification settings overview the summary text for each period and a state flow
 * saying whether periods other than morning may be configured. Both depend on the inherited
 * isPremium flag.
 */
package notification

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.collections2.NotificationPreferenceRepository
import app.collections2.TodayRepository
import app.notification.NotificationSettingState
import app.quote.share.BaseQuoteViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import period.DeliveryPeriod
import rocks.tommylee.apps.zen.R

class NotificationSettingsViewModel(
    private val app: Application,
    private val repo: NotificationPreferenceRepository,
    private val todayRepository: TodayRepository
) : BaseQuoteViewModel(app, null) {

    private val _uiState: MutableStateFlow<NotificationSettingState> =
        MutableStateFlow(NotificationSettingState())

    val uiState: StateFlow<NotificationSettingState> = _uiState

    /** Where the sticky-notice switch takes today's quote from. */
    val quoteRepository: TodayRepository
        get() = todayRepository

    /**
     * Copies isPremium into uiState once, when the view model is created. Nothing here updates it
     * again later.
     */
    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isExtraNotificationAllowed = isPremium)
            }
        }
    }

    /**
     * Premium users get every period's summary. Other users get it only for MORNING and the
     * buy-pro string for all other periods.
     */
    fun getPeriodText(period: DeliveryPeriod): String =
        if (isPremium) repo.getNotificationSummary(period) else
            if (period == DeliveryPeriod.MORNING)
            repo.getNotificationSummary(period) else app.getString(
                R.string.notification_settings_buy_pro
            )
}
