package calendar

import months.Month

/**
 * Items used in the calendar
 */
sealed class CalendarItem {

	/**
	 * A header for a day of the week
	 */
	data class WeekHeader(val dayOfWeek: DayOfWeek) : CalendarItem()

	/**
	 * A day in a given month
	 */
	data class DayOfMonth(

			/**
			 * Day of the week for the day
			 */
			val dayOfWeek: DayOfWeek,

			/**
			 * Month
			 */
			val month: Month?,

			/**
			 * Day of the month
			 */
			val date: Int = -1,

			/**
			 * Whether the day is selected
			 */
			val isSelected: Boolean = false

	) : CalendarItem()
}
