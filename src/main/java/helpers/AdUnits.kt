package helpers

import android.content.Context
import android.widget.Toast

/**
 * The ad unit id as BaseActivity passes it on; BaseActivity calls this only under the expected
 * package.
 */
fun resolveAdUnitId(adUnitId: String): String = adUnitId

fun toast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/** toast as the Kotlin callers write it, on the context. */
@JvmName("toastOn")
fun Context.toast(text: String) = toast(this, text)
