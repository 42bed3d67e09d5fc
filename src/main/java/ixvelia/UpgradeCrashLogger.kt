/*
 * Each read asks Koin for a crash logger for the upgrade screen.
 */
package ixvelia

import logging.CrashlyticsLogger
import org.koin.android.ext.android.get
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity

internal val UpgradeActivity.crashLogger: CrashlyticsLogger
    get() = get()
