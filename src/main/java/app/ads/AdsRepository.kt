package app.ads

import android.content.Context

/**
 * Ads state holder, built by Koin with the application context.
 */
class AdsRepository(private val context: Context)
