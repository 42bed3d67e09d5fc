package collectionedit

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import rocks.tommylee.apps.zen.ui.collection.edit.EditCollectionActivity

/**
 * The description field's keyboard action: Done saves the collection, as the save button does.
 */
class EditorActionListener(private val activity: EditCollectionActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        activity.binding.buttonAction.performClick()
        return true
    }
}
