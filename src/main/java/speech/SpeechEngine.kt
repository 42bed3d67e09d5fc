package speech

import android.speech.tts.TextToSpeech
import app.quote.share.ViewerCallbackLambda
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

internal class SpeechEngine(activity: ViewerActivity, text: String, callback: ViewerCallbackLambda) {
    /**
     * The listener is called once engine setup completes, with this engine.
     */
    val tts = TextToSpeech(activity, SpeechInitListener(this, text, callback))
}
