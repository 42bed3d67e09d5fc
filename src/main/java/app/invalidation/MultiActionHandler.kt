/*
 * One class serves several callback interfaces, with kind choosing the behaviour of accept and
 * target cast to the type that behaviour needs. In accept, kind 0 maps a ConsentStatus into a
 * holder, kind 1 builds and subscribes a consent-write chain, and any other kind updates
 * device-check state. apply fills a map from a cursor and onCrashReportTask deletes a finished
 * report file; neither reads kind.
 */
package app.invalidation

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import app.ads.util.AdsUtils
import app.callback.EmptyCallbacks
import app.consent.ConsentInfo
import app.consent.ConsentStatus
import app.crashreport.SessionReport
import app.eventstore.EventStore
import app.functional.Mapper
import app.functions.ValueConsumer
import app.handler.CompletionCallback
import app.mapper.StatusMapper
import app.navigation.NavigationUtils
import app.stream.FromAction
import app.stream.ObserveStep
import app.stream.PeekStep
import app.tasks.TaskContinuation
import app.tasks.TaskHandle
import app.tracking.ConsentSavedCallback
import app.tracking.ConsentStatusHolder
import app.tracking.ConsentUpdateHandler
import app.tracking.DeviceCheck
import app.tracking.TrackingCallbacks
import app.tracking.WriteConsentAction
import java.io.File
import java.util.HashSet

/**
 * Shared handler whose behaviour depends on [kind]; [target] is the object the action works on.
 */
class MultiActionHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Mapper, EventStore.CursorFunction, TaskContinuation, ValueConsumer {

    /**
     * kind and target must match, or the cast throws ClassCastException.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> (target as ConsentStatusHolder).status = StatusMapper.map(value as ConsentStatus)
            1 -> with(target as ConsentUpdateHandler) {
                value as ConsentInfo
                val writer = store.writer
                val writeStep = FromAction(WriteConsentAction(writer, value))
                // Each PeekStep wraps the step before it, so the chain is built outward from the
                // write; ObserveStep is outermost and subscribe is called on it.
                val savedStep = PeekStep(writeStep, EmptyCallbacks.EMPTY_CONSUMER, ConsentSavedCallback(store, value))
                val callbackStep = PeekStep(savedStep, EmptyCallbacks.EMPTY_CONSUMER, MultiCallback(3))
                val trackedStep = PeekStep(callbackStep, TrackingCallbacks(1), EmptyCallbacks.EMPTY_ACTION)
                ObserveStep(trackedStep, CompletionCallback(4)).subscribe()
            }
            else -> with(target as DeviceCheck) {
                value as ConsentInfo
                if (!isDisabled) {
                    if (isChecking) {
                        // The pre-increment means the call that brings checkTimes to 5 or more
                        // ends checking.
                        if (++checkTimes >= 5) {
                            isChecking = false
                            analyticsManager.setUserProperty("fresh_install", false)
                        }
                    }
                    val consentInformation = value.getDevices()
                    // One test device sets isDisabled, after which calls on this target do
                    // nothing.
                    if (consentInformation.any { it.isTestDevice() }) {
                        isDisabled = true
                        analyticsManager.setUserProperty("test_device", true)
                        AdsUtils.onTestDeviceDetected()
                    }
                }
            }
        }
    }

    override fun apply(s: Any): Any? = with(target as MutableMap<Long, MutableSet<Any>>) {
        val cursor = s as Cursor
        // Reads from the cursor's current position to its end, grouping columns 1 and 2 under the
        // id in column 0; always returns null.
        while (cursor.moveToNext()) {
            val recordId = cursor.getLong(0)
            val set = getOrPut(recordId) { HashSet() }
            set += EventStore.Metadata(cursor.getString(1), cursor.getString(2))
        }
        null
    }

    /** Deletes the report file once the report has been handled successfully. */
    override fun onCrashReportTask(task: TaskHandle): Any {
        val result: Boolean
        if (task.isSuccessful()) {
            val sessionReport = task.getResult() as SessionReport
            sessionReport.getReport()
            Log.isLoggable("FirebaseCrashlytics", 3)
            val file: File = sessionReport.getReportFile()
            // A failed delete still returns true; only an unsuccessful task gives false.
            if (file.delete()) {
                file.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                file.path
            }
            result = true
        } else {
            task.getException()
            result = false
        }
        return result
    }
}
