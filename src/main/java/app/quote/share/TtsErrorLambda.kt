/*
 * Error callback for speech output that turns a TextToSpeech error code into a fixed English
 * message and shows it as a toast on the activity.
 */
package app.quote.share

import android.speech.tts.TextToSpeech

import rocks.tommylee.apps.zen.base.BaseActivity

import speech.SpeechEngine

class TtsErrorLambda(
    private val activity: BaseActivity,
    private val speechHolder: SpeechEngine,
) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        // Codes are matched against the TextToSpeech ERROR constants. Any other value gets the
        // retry prompt, and the msg argument does not affect the text shown.
        activity.showToast(when (code) {
            TextToSpeech.ERROR -> "Generic error"
            TextToSpeech.ERROR_SYNTHESIS -> "Failure of a TTS engine to synthesize the given input."
            TextToSpeech.ERROR_SERVICE -> "error from server"
            TextToSpeech.ERROR_OUTPUT -> "Failure in to the output (audio device or a file)"
            TextToSpeech.ERROR_NETWORK -> "Network error"
            TextToSpeech.ERROR_NETWORK_TIMEOUT -> "Network timeout"
            TextToSpeech.ERROR_INVALID_REQUEST -> "Client side error, invalid request"
            TextToSpeech.ERROR_NOT_INSTALLED_YET -> "Insufficient download of the voice data"
            else -> "Didn't understand, please try again."
        })
    }
}
