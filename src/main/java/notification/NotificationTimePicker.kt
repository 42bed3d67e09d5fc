package notification

import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

/**
 * The delivery time picker of the period screens: opens at the stored time of the view model's
 * period and stores the picked time with setDeliveryTime.
 */
fun createDialog(viewModel: NotificationOptionsSettingsViewModel): MaterialTimePicker {
    val timing = viewModel.loadDuration()
    val picker = MaterialTimePicker.Builder()
        .setTimeFormat(TimeFormat.CLOCK_12H)
        .setHour(timing.hour)
        .setMinute(timing.minute % 60)
        .build()
    picker.addOnPositiveButtonClickListener {
        viewModel.setDeliveryTime(picker.hour, picker.minute)
    }
    return picker
}
