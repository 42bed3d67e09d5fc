package s5

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.TransitionFactory

/** Glide's cross-fade of the given duration in milliseconds. */
class a_2(duration: Int) : TransitionFactory<Drawable> by DrawableCrossFadeFactory.Builder(duration).build()
