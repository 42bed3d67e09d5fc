package speech

import android.speech.tts.TextToSpeech
import app.quote.share.ViewerCallbackLambda

/**
 * Once the engine is set up, speaks the text; a failed setup reports through the callback.
 */
class SpeechInitListener(
    private val engine: SpeechEngine,
    private val text: String,
    private val callback: ViewerCallbackLambda,
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            engine.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString())
        } else {
            callback("Text to speech is not available.")
        }
    }
}
