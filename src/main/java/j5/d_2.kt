package j5

import android.graphics.drawable.Drawable
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.transition.TransitionFactory

/** Glide's drawable transition options; setting w sets the transition. */
class d_2 : TransitionOptions<d_2, Drawable>() {
    var w: TransitionFactory<in Drawable>? = null
        set(value) {
            field = value
            if (value != null) transition(value)
        }
}
