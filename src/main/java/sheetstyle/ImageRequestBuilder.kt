package sheetstyle

import com.maxkeppeler.sheets.core.ImageRequest

/** The sheets library's image request as the dialogs set it up. */
class ImageRequestBuilder(private val request: ImageRequest) {
    fun setSize(size: Int) = request.size(size)
}
