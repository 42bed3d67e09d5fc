/*
 * Creates a TextToSpeech engine whose init result goes to a SpeechInitListener holding this
 * engine, the text and the callback.
 */
package speech

import android.speech.tts.TextToSpeech
import app.quote.share.ViewerCallbackLambda
import rocks.tommylee.apps.zen.base.BaseActivity

class SpeechEngine(activity: BaseActivity, text: String, callback: ViewerCallbackLambda) {
    val tts = TextToSpeech(activity, SpeechInitListener(this, text, callback))
}
