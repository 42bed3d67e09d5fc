package os.bundle.ext

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * Inserts a Size value into the mapping of the given Bundle, replacing
 * any existing value for the given key.  The value may be null.
 *
 * @param bundle the Bundle to write into
 * @param key a String
 * @param value a Size object, or null
 */
fun putSize(bundle: Bundle, key: String, value: Size?) {
    // Reading this key back needs getSize; getSizeF returns null for a Size.
    bundle.putSize(key, value)
}

/**
 * Inserts a SizeF value into the mapping of the given Bundle, replacing
 * any existing value for the given key.  The value may be null.
 *
 * @param bundle the Bundle to write into
 * @param key a String
 * @param value a SizeF object, or null
 */
fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
    // Keys are shared with putSize, so this replaces a Size stored under key.
    bundle.putSizeF(key, value)
}
