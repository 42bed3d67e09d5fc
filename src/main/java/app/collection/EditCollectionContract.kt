/*
 * Starts EditCollectionActivity with a CollectionConfig under the "CONFIG" extra and turns its
 * reply into a refresh flag.
 */
package app.collection

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import app.contracts.ResultContract
import rocks.tommylee.apps.zen.ui.collection.edit.EditCollectionActivity

class EditCollectionContract : ResultContract<CollectionConfig, Boolean>() {

    override fun createIntent(context: ComponentActivity, config: CollectionConfig): Intent {
        val intent = Intent(context, EditCollectionActivity::class.java)
        intent.putExtra("CONFIG", config)
        return intent
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Boolean? {
        val refreshRecyclerView = intent?.getBooleanExtra("TO_REFRESH", false)
        // Returns the "TO_REFRESH" extra, defaulting to false, only for RESULT_OK with a reply
        // intent; otherwise it returns null, so a cancel gives null rather than false.
        return if (resultCode == Activity.RESULT_OK && refreshRecyclerView != null) refreshRecyclerView else null
    }

    companion object

}
