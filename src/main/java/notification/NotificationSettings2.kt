/*
 * Base preference screen for one delivery period. A subclass finds its time preference and switch
 * by key resource and sets the period on the view model. onViewCreated then sends clicks and
 * switch changes to that view model and observes its LiveData to show toasts, update the summary
 * and tick the switch. Binding must happen before onViewCreated, because listeners are attached
 * only to preferences already found.
 */
package notification

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.timepicker.MaterialTimePicker
import es.dmoo.toasty.Toasty
import org.koin.android.ext.android.inject
import period.DeliveryPeriod

abstract class NotificationSettings2 : PreferenceFragmentCompat() {

    private var preference: Preference? = null
    private var switchPreference: SwitchPreferenceCompat? = null

    protected companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Koin's inject is lazy, so the view model is resolved when a bind or setPeriod call first
     * uses it.
     */
    private val viewModel: NotificationOptionsSettingsViewModel by inject<NotificationOptionsSettingsViewModel>()

    protected fun bindSwitchPreference(res: Int) {
        // Throws if no switch with that key is in the hierarchy.
        switchPreference = findPreference<SwitchPreferenceCompat>(getString(res))!!
    }

    protected fun bindPreference(res: Int) {
        preference = findPreference<Preference>(getString(res))
        // Asks for the summary at once. It reaches the preference when onViewCreated starts
        // observing deliveryTimeSummary, because LiveData hands the latest value to a new
        // observer.
        viewModel.getDeliveryTimeSummary(false)
    }

    protected fun setPeriod(s: DeliveryPeriod) {
        viewModel.period = s
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.toastMessage.observe(viewLifecycleOwner, this::runToastMessage)
        viewModel.deliveryTimeSummary.observe(viewLifecycleOwner, this::updateDeliverySummary)
        viewModel.notificationEnabled.observe(viewLifecycleOwner, this::updateSwitch)
        preference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { preference: Preference ->
                initiateTimePopup()
                true
            }
        // Returning true lets the switch store its new value. turnOn or turnOff then acts on
        // whatever period the view model holds.
        switchPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) viewModel.turnOn()
                else viewModel.turnOff()
                true
            }
    }

    private fun initiateTimePopup() {
        createDialog(viewModel)
            .show(childFragmentManager, MaterialTimePicker::class.java.simpleName)
    }

    private fun runToastMessage(message: String?) {
        Toasty.normal(requireContext(), message!!).show()
    }

    private fun updateDeliverySummary(summary: String?) {
        preference?.summary = summary
    }

    private fun updateSwitch(enabled: Boolean) {
        switchPreference?.isChecked = enabled
    }
}
