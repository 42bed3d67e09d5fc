/*
 * Exposes an activity's speechViewModel as its analytics logger, read again on each access.
 */
package rocks.tommylee.apps.zen.ui.donation

import logging.AnalyticsLogger
import rocks.tommylee.apps.zen.base.BaseActivity

internal val BaseActivity.analytics: AnalyticsLogger
    get() = speechViewModel
