/*
 * Every ActivityLifecycleCallbacks method has an empty body, so registering this changes nothing
 * in any activity's behavior.
 */
package app.main

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by App for every activity; it acts on none of the lifecycle events.
 */
class AppLifecycleCallbacks(private val app: Application) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Nothing is added to outState, so saved state stays as the activity wrote it.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
