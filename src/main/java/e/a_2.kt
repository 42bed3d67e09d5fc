package e

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * ActivityResultContract under the member names its subclasses override: a builds the intent, c
 * reads the result.
 */
abstract class a_2<I, O> : ActivityResultContract<I, O>() {

    abstract fun a(activity: ComponentActivity, input: I): Intent

    abstract fun c(intent: Intent?, resultCode: Int): O

    override fun createIntent(context: Context, input: I): Intent = a(context as ComponentActivity, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = c(intent, resultCode)
}
