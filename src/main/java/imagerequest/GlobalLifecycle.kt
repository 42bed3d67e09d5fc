/*
 * A single Lifecycle fixed at RESUMED. Adding an observer at once runs its create, start and
 * resume callbacks, each given c. Removal does nothing, so no stop or destroy callback is ever
 * delivered.
 */
package imagerequest

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import imagerequest.f

/**
 * A [Lifecycle] that is always in the resumed state.
 */
object GlobalLifecycle : Lifecycle() {

    val c = f()

    override val currentState: Lifecycle.State
        get() = Lifecycle.State.RESUMED

    override fun addObserver(observer: LifecycleObserver) {
        // Any other observer kind fails here with IllegalArgumentException.
        require(observer is DefaultLifecycleObserver) {
            "$observer must implement androidx.lifecycle.DefaultLifecycleObserver."
        }
        observer.onCreate(c)
        observer.onStart(c)
        observer.onResume(c)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        // Do nothing.
    }

    override fun toString(): String {
        return "coil.request.GlobalLifecycle"
    }
}
