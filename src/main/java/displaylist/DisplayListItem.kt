/*
 * Holds one row's data: the payload is styled text, and the timestamp may be absent.
 */
package displaylist

import android.text.SpannableStringBuilder

data class DisplayListItem(
    val identifier: String,
    val key: String,
    val timestamp: String?,
    val payload: SpannableStringBuilder
)
