/*
 * Text-to-speech progress listener that forwards completion, and errors with a code, to optional
 * lambdas. Starts and errors without a code are ignored.
 */
package speech

import android.speech.tts.UtteranceProgressListener

class SpeechCallback : UtteranceProgressListener() {
    internal var doneListener: ((String?) -> Unit)? = null
    internal var errorListener: ((String?, Int) -> Unit)? = null

    override fun onStart(s: String?) {

    }

    override fun onDone(s: String?) {
        doneListener?.invoke(s)
    }

    override fun onError(s: String?) {
    }

    override fun onError(s: String?, i: Int) {
        errorListener?.invoke(s, i)
    }
}
