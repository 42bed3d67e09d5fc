/*
 * Callback that stops and releases the speech engine, then has the activity stop speaking and
 * report through onFinished.
 */
package app.quote.share

import rocks.tommylee.apps.zen.base.BaseActivity

import speech.SpeechEngine

class TtsShutdownLambda(
    private val speechHolder: SpeechEngine,
    private val activity: BaseActivity,
    private val onFinished: (Boolean) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Both calls are skipped when tts is null. stop comes before shutdown so playback halts
        // before the engine is released.
        speechHolder.tts?.stop()
        speechHolder.tts?.shutdown()

        activity.stopSpeaking(onFinished)
    }
}
