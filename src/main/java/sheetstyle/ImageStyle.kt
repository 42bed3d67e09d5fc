package sheetstyle

import androidx.appcompat.widget.AppCompatImageView

/** A sheet's header image: the drawable, its request settings and its view setup, set by the loader. */
class ImageStyle(val image: Int, loader: (ImageStyle) -> Unit) {
    var requestConfig: (ImageRequestBuilder) -> Unit = {}
    var viewSetup: (AppCompatImageView) -> Unit = {}

    init {
        loader(this)
    }
}
