package sharing

import java.io.Serializable

/**
 * What the share screen draws: the quote, its author and background, and the watermarks.
 */
data class ShareOptions(
    val isImage: Boolean,
    val backgroundId: Int,
    val content: String,
    val authorName: String,
    val authorId: Int,
    val userName: String,
    val includeDownloadQR: Boolean,
    val textWatermark: String,
    val urlWatermark: String,
) : Serializable {
    /** The FileProvider authority that the shared image is offered under. */
    var authority: String = ""
}
