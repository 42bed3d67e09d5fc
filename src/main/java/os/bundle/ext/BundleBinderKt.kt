/*
 * Stores an IBinder under a key in a given Bundle.
 */
package os.bundle.ext

import android.os.Bundle
import android.os.IBinder

/**
 * Null is passed straight through to Bundle.putBinder.
 */
fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
    bundle.putBinder(key, value)
}
