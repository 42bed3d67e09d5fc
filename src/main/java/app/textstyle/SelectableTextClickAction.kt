/*
 * Adapts an action on a fixed calendar day into a TextView callback that ignores the view it
 * receives.
 */
package app.textstyle

import android.widget.TextView
import calendar.CalendarItem

class SelectableTextClickAction(
    private val action: (CalendarItem.DayOfMonth) -> Unit,
    private val target: CalendarItem.DayOfMonth
) : (TextView) -> Unit {
    override fun invoke(p1: TextView) {
        action(target);
    }
}
