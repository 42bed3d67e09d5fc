package calendar

import androidx.activity.k_2
import dateutil.getDayOfWeek
import dateutil.getDaysOfWeek
import java.util.Calendar
import kotlin.properties.Delegates

/**
 * A month in a calendar year
 */
internal class CalendarMonth(val calendar: Calendar) {

	// Number of days in the month of the calendar
	var daysInMonth: Int by Delegates.notNull()

	/**
	 * Runs before dayOfWeek and weekHeaders are initialized, so both read the calendar after
	 * k_2.I(1, calendar).
	 */
	init {
		k_2.I(1, calendar)
		daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
	}

	// Day of the week of the calendar's date
	val dayOfWeek = getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))

	// Week header days, based on the calendar's first day of the week
	val weekHeaders = getDaysOfWeek(getDayOfWeek(calendar.firstDayOfWeek))
}
