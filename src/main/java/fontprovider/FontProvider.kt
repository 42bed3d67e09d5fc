package fontprovider

import a3.d_2
import android.content.Context
import android.os.Handler
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

/**
 * A downloadable font request for the given query, from the Google fonts provider.
 */
class FontQueryRequest(query: String) {
    val request = FontRequest(
        "com.google.android.gms.fonts",
        "com.google.android.gms",
        query,
        emptyList<List<ByteArray>>()
    )
}

class FontCallback(val callback: d_2)

class HandlerCallback(val handler: Handler)

/**
 * Requests a downloadable font through FontsContractCompat; the callback hears the result.
 */
object FontProvider {
    fun request(
        context: Context,
        request: FontQueryRequest,
        @Suppress("UNUSED_PARAMETER") style: Int,
        handler: HandlerCallback,
        callback: FontCallback
    ) {
        FontsContractCompat.requestFont(context, request.request, callback.callback, handler.handler)
    }
}
