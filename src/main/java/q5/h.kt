package q5

import com.bumptech.glide.request.RequestOptions

/** Glide's RequestOptions; r() gives the circle-crop options. */
object h {
    fun r(): RequestOptions = RequestOptions.circleCropTransform()
}
