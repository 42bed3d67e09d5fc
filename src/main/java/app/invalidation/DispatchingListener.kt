package app.invalidation

import androidx.preference.Preference
import java.io.Serializable
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.components.stickyNotification.StickyNoticeService
import rocks.tommylee.apps.zen.ui.settings.notification.NotificationSettings
import util.Extensions

/**
 * Each callback casts target to the single type it handles, so calling a callback that doesn't
 * match target throws ClassCastException.
 * The event store and remote config kinds are in DispatchingLibraryCallbacks, left out of the
 * build.
 */
internal class DispatchingListener(kind: Int, private val target: Any) : Preference.OnPreferenceChangeListener {

	/** The book list's item tap: [onAction] gets the tapped view's id and the item's position. */
	constructor(onAction: (actionType: Int, position: Int) -> Unit) : this(0, onAction)

	fun onAction(actionType: Int, position: Int) {
		@Suppress("UNCHECKED_CAST")
		(target as (Int, Int) -> Unit)(actionType, position)
	}

	fun c(preference: Preference, newValue: Serializable?) {
		val settings = target as NotificationSettings
		po.a_2.a.a("toggling $newValue")

		// newValue must be a Boolean; true starts the sticky notice with the quote fetched through
		// blockingGet, false stops it.
		if ((newValue as Boolean)) {
			val context = settings.requireContext()
			val repository = settings.viewModel.quoteRepository
			val model: QuoteUiModel = Extensions.blockingGet { repository.currentQuote() }
			StickyNoticeService.start(context, model, null)
		} else {
			StickyNoticeService.stop(settings.requireContext())
		}
	}

	override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
		c(preference, newValue as Serializable?)
		return true
	}
}
