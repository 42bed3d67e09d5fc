package app.startup

import android.content.Context

/**
 * Built by Koin when it starts (createdAtStart), with the application context.
 */
class StartupManager(private val context: Context)
