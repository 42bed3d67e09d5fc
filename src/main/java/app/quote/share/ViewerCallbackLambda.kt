/*
 * Callback that shows the received message as a toast, then has the activity stop speaking and
 * pass onDone along.
 */
package app.quote.share

import rocks.tommylee.apps.zen.base.BaseActivity

class ViewerCallbackLambda(
    private val activity: BaseActivity,
    private val onDone: (Boolean) -> Unit,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.showToast(msg)
        activity.stopSpeaking(onDone)
    }
}
