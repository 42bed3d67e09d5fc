/*
 * Compares an old and a new list of calendar items position by position. e and d return the two
 * list sizes, b decides whether two positions hold the same item, and a also requires equal
 * selection.
 */
package calendar

import androidx.recyclerview.widget.t_2

class CalendarDiffCallback(
		val oldItems: List<CalendarItem>,
		val newItems: List<CalendarItem>
) : t_2.b_2() {

	override fun e(): Int = oldItems.size

	override fun d(): Int = newItems.size

	/**
	 * Adds isSelected to the identity fields, so a day whose selection toggled is true in b but
	 * false here.
	 */
	override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldItems[oldItemPosition]
		val newItem = newItems[newItemPosition]
		return when {
			oldItem is CalendarItem.WeekHeader && newItem is CalendarItem.WeekHeader -> oldItem.dayOfWeek == newItem.dayOfWeek
			oldItem is CalendarItem.DayOfMonth && newItem is CalendarItem.DayOfMonth -> {
				oldItem.month == newItem.month
						&& oldItem.date == newItem.date
						&& oldItem.isSelected == newItem.isSelected
			}
			else -> false
		}
	}

	/**
	 * Mixed kinds, such as a header against a day, never match, and a day's dayOfWeek is ignored.
	 */
	override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldItems[oldItemPosition]
		val newItem = newItems[newItemPosition]
		return when {
			oldItem is CalendarItem.WeekHeader && newItem is CalendarItem.WeekHeader -> oldItem.dayOfWeek == newItem.dayOfWeek
			oldItem is CalendarItem.DayOfMonth && newItem is CalendarItem.DayOfMonth -> {
				oldItem.month == newItem.month && oldItem.date == newItem.date
			}
			else -> false
		}
	}
}
