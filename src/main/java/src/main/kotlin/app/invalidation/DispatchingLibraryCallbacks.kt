package app.invalidation

import android.database.Cursor
import androidx.preference.Preference
import java.io.Serializable
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.components.stickyNotification.StickyNoticeService
import rocks.tommylee.apps.zen.ui.settings.notification.NotificationSettings
import util.Extensions

/**
 * The kinds of DispatchingListener that stay out of the build (build/excluded.txt): the event
 * store's cursor read and the remote config fetch (library internals), and the notification
 * settings' sticky-notice switch, which no preference registers and whose repository members stand
 * nowhere. Each callback casts target to the single type it handles.
 */
internal class DispatchingLibraryCallbacks(kind: Int, private val target: Any) : p.a_2, o6.x_2.a_2, r8.f,
	a6.a_2, Preference.d_2 {

	override fun apply(input: Any?): Any? {
		val defaultShare = target as o6.x_2
		val source = input as Cursor

		// Reads id from column 0 and quote from column 1 of every remaining row; an empty cursor
		// makes no calls and null is always returned.
		while (source.moveToNext()) {
			val id = source.getInt(0)
			val quote = source.getString(1)
			defaultShare.g(id, k6.c_2.a_2.MESSAGE_TOO_OLD, quote)
		}
		return null
	}

	override fun c(preference: Preference, newValue: Serializable?) {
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

    override fun d(p0: Any?): r8.g_2<*> {
		val cardPickerListener = target as xc.b_2
		val cachedResultFlow = cardPickerListener.d.b()
		val driveContentsResultFlow = cardPickerListener.e.b()

		return r8.j.g(cachedResultFlow, driveContentsResultFlow)
			.i(
				cardPickerListener.c,
				hc.o_2(cardPickerListener, cachedResultFlow, driveContentsResultFlow)
			)
	}
}
