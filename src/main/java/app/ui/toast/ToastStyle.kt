/*
 * Holds the colour resource ids for toasts and helpers that style a toast's view. applyBackground
 * gives the view a rounded drawable tinted by multiplying it with the dark background colour,
 * styleText writes white text with an optional typeface, and dismissAfter cancels the toast when a
 * timer runs out.
 */
package app.ui.toast

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.t_2
import rocks.tommylee.apps.zen.R

object ToastStyle {

	/**
	 * The colour fields below, under the name App sets them through.
	 */
	val helper: ToastStyle get() = this

	/**
	 * Mutable defaults that callers may swap for other colour resources.
	 */
	@ColorRes var successColor: Int = R.color.success_color
	@ColorRes var errorColor: Int = R.color.error_color
	@ColorRes var warningColor: Int = R.color.warning_color
	@ColorRes var infoColor: Int = R.color.info_color
	@ColorRes var deleteColor: Int = R.color.delete_color

	object ToastViews {

		internal fun applyBackground(view: View, activity: t_2) {
			view.background =
				ContextCompat.getDrawable(activity, R.drawable.toast_round_background).apply {
					// If the drawable is missing, the safe call skips the tint and the view's
					// background is set to null.
					this?.colorFilter = PorterDuffColorFilter(
						ContextCompat.getColor(activity, R.color.dark_bg_color),
						PorterDuff.Mode.MULTIPLY
					)
				}
		}

		internal fun styleText(typeface: Typeface?, title: String, text: TextView) {
			with(text) {
				setTextColor(Color.WHITE)
				setText(title)
				if (typeface != null) setTypeface(typeface)
			}
		}

		internal fun dismissAfter(duration: Long, toast: Toast) {
			// Ticks every second with nothing done on each tick; only onFinish, after duration
			// milliseconds, cancels the toast.
			object : CountDownTimer(duration, 1000) {
				override fun onTick(millisUntilFinished: Long) {
				}

				override fun onFinish() {
					toast.cancel()
				}
			}.start()
		}
	}
}
