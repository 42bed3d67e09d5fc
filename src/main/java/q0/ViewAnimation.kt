package q0

import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference

/** ViewCompat.animate under the short name its callers use. */
object f0_2 {
    @JvmStatic
    fun a(view: View): o0_2 = o0_2(view)
}

/**
 * ViewPropertyAnimatorCompat under the short names its callers use: a the animated view, c
 * setDuration, d setInterpolator, f start.
 */
class o0_2(view: View) {
    @JvmField
    val a: WeakReference<View> = WeakReference(view)

    private val animator = ViewCompat.animate(view)

    fun c(duration: Long) = animator.setDuration(duration)

    fun d(interpolator: Interpolator) = animator.setInterpolator(interpolator)

    fun f() = animator.start()
}
