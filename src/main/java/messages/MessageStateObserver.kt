package messages

import androidx.lifecycle.Observer
import app.model.MessageEvent
import rocks.tommylee.apps.zen.base.BaseActivity

/**
 * Shows a screen's message event as a toast on the activity [target]; an empty message shows
 * nothing. [kind] names the screen (3: the full view).
 */
class MessageStateObserver(val kind: Int, val target: BaseActivity) : Observer<MessageEvent> {
    override fun onChanged(value: MessageEvent) {
        if (value.message.isNotEmpty()) target.showToast(value.message)
    }
}
