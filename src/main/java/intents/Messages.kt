package intents

import android.app.Activity
import helpers.toast

/**
 * Shows a billing message to the user.
 */
fun Activity.openMessage(message: String) = toast(this, message)
