package app.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * An ActivityResultContract whose subclasses build the intent from the activity and read the
 * result with the intent first; a null result means there is nothing to act on.
 */
abstract class ResultContract<I, O> : ActivityResultContract<I, O?>() {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O?

    final override fun createIntent(context: Context, input: I): Intent =
        createIntent(context as ComponentActivity, input)

    final override fun parseResult(resultCode: Int, intent: Intent?): O? = parseResult(intent, resultCode)
}
