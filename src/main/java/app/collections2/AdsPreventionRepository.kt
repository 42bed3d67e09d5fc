/*
 * Decides whether ads may be shown, using an in-memory click count and a model whose activation
 * flag and start time are stored as a string under the preference key pref_afp_model.
 * shouldDisplayAds reads the stored model through loadModel, may switch activation through
 * setActivation, applies the blocked override, and sends the outcome to displayState. Each step is
 * logged through debugLog, which starts a new coroutine for every message.
 */
package app.collections2

import androidx.lifecycle.c0_2
import app.share.TimeUtils
import cj.o0_2
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import le.v_2
import rocks.tommylee.apps.zen.repository.AdsPreventionModel
import java.time.Instant
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

class AdsPreventionRepository(
    val sharedPreferenceRepository: PinnedQuotePreferences
) {


    /**
     * Compared against 6 in shouldDisplayAds and reset to 0 when an active period has lasted 5
     * minutes.
     */
    var clickCount = 0
    /**
     * When true, shouldDisplayAds returns false, but the activation and click logic still runs
     * first.
     */
    var blocked = false
    /**
     * Receives each result of shouldDisplayAds through i, after the blocked override.
     */
    val displayState = c0_2<Boolean>()

    init {
        debugLog("created")
    }

    /**
     * Reads the stored model, changes only these two fields and writes it back, so the model's
     * other fields keep their stored values; activating stamps the current time, which starts the
     * 5-minute window.
     */
    fun setActivation(activated: Boolean) {
        val model = if (activated) {
            loadModel().apply {
                preventionActivated = true
                lastTimeStamp = TimeUtils.currentTimeMillis()
            }
        } else {
            loadModel().apply {
                preventionActivated = false
                lastTimeStamp = 0
            }
        }

        // The model becomes a string through v_2 for the AdsPreventionModel class; loadModel reads
        // it back with the same construction.
        val json =
            (
                v_2(v_2.a_2())
                    .a(
                        AdsPreventionModel::class.java
                    )
                    .e(
                        model
                    )
            )

        // SharedPreferences apply() writes to disk in the background but updates the in-memory
        // values at once, so a loadModel right after this sees the new model.
        sharedPreferenceRepository
            .preferences
            .edit()
            .apply {
                putString(
                    "pref_afp_model",
                    json
                )
            }.apply()

    }

    /**
     * Returns a default model when the key is absent or empty, or when reading the stored string
     * gives null, so callers never get null.
     */
    fun loadModel(): AdsPreventionModel {
        val model = if (
            sharedPreferenceRepository
                .preferences
                .getString(
                    "pref_afp_model",
                    ""
                )?.isNotEmpty() == true
        ) {

            val json =
                (
                    sharedPreferenceRepository
                        .preferences
                        .getString(
                            "pref_afp_model",
                            ""
                        ) ?: ""
                )

            v_2(v_2.a_2())
                .a(
                    AdsPreventionModel::class.java
                )
                .a(json)
                ?: AdsPreventionModel()
        } else AdsPreventionModel()

        debugLog(
            "\n\nLast Timestamp: ${
                TimeUtils.formatTimestamp(
                    model.lastTimeStamp,
                    FormatStyle.FULL
                )
            }\n" +
                    "Activation: ${model.preventionActivated}"
        )

        return model

    }

    // While prevention is active, ads stay hidden until 5 minutes have passed;
    // otherwise more than 6 clicks activates it
    fun shouldDisplayAds(): Boolean {
        // The model is reloaded on every call, so an activation saved by an earlier call takes
        // effect here.
        val model = loadModel()

        debugLog("Total clicked = $clickCount")

        val result = if (model.preventionActivated) {
            debugLog("check time $model")

            val now = Instant.now().toEpochMilli()

            // Counts whole minutes from the stored time to now, made non-negative by abs.
            // MINUTES.between truncates, so 4 min 59 s gives 4 and ads stay hidden, while 5 min 0
            // s gives 5 and passes. A stored time of 0 gives false, so ads stay hidden and
            // activation stays on.
            val result = (if (
                model.lastTimeStamp == 0L
                || now == 0L
            )
                false
            else
                (kotlin.math.abs(
                    ChronoUnit.MINUTES.between(
                        Instant.ofEpochMilli(model.lastTimeStamp),
                        Instant.ofEpochMilli(now)
                    )
                )).also {
                    with(
                        Instant.ofEpochMilli(model.lastTimeStamp)
                    ) {
                        debugLog(
                            "start = $this & end = ${
                                Instant.ofEpochMilli(
                                    now
                                )
                            }"
                        )
                        debugLog("Time had passed = $it || Interval = 5" +
                                " || is passed? ${it > 5L}")
                    }

                } >= 5L).let {
                // Once the window has passed, prevention is switched off and the click count
                // restarts, and this same call already returns true.
                if (it) {
                    setActivation(
                        false
                    )
                    clickCount = 0
                }

                it
            }

            result

        } else {
            // Example: a count of 7 turns prevention on and hides ads on this call, while 6 still
            // shows them. The time stamp then sends later calls through the time branch.
            if (clickCount > 6) {
                setActivation(true)
                false
            } else true
        }

        val allowed = if (blocked) false else result

        debugLog("Display? $allowed")

        // Sent after the blocked override, so observers get the same value the caller does.
        displayState.i(allowed)

        return allowed

    }

    companion object {
        /** debugLog under the name the screens call. */
        fun log(text: String) = debugLog(text)

        fun debugLog(text: String) {
            // Each message gets its own scope with a fresh SupervisorJob, so debugLog returns
            // without waiting for the write, and a failing write does not cancel any other scope.
            CoroutineScope(
                SupervisorJob() + o0_2.b
            ).launch {
                po.a_2.a.a(
                    "Ads prevention: $text"
                )
            }
        }
    }


}
