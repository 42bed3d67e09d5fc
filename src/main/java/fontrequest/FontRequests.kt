package fontrequest

import android.content.Context
import fontprovider.FontProvider

/** The downloadable font request of a query, under the name the full view uses. */
typealias QueryFontRequest = fontprovider.FontQueryRequest

/** The handler that font requests run on. */
typealias HandlerCallback = fontprovider.HandlerCallback

/** The callback that hears a font request's result. */
typealias FontResultCallback = fontprovider.FontCallback

/** Requests a downloadable font: [FontProvider.request] under the name the full view calls. */
object FontRequestLoader {
    fun requestFont(
        context: Context,
        request: QueryFontRequest,
        style: Int,
        handler: HandlerCallback,
        callback: FontResultCallback
    ) = FontProvider.request(context, request, style, handler, callback)
}
