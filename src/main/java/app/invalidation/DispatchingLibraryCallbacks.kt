package app.invalidation

import android.database.Cursor

/**
 * The kinds of DispatchingListener that stay out of the build (build/excluded.txt): the event
 * store's cursor read and the remote config fetch, library internals. Each callback casts target to
 * the single type it handles.
 */
internal class DispatchingLibraryCallbacks(kind: Int, private val target: Any) : p.a_2, o6.x_2.a_2, r8.f {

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
