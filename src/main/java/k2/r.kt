package k2

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager

/** WorkManager under the short name its callers use. */
typealias r = WorkManager

/** WorkManager.getInstance(context), called the way a constructor is. */
fun r(context: Context): WorkManager = WorkManager.getInstance(context)

/**
 * enqueueUniqueWork(name, REPLACE, work): a new request for the same unique name replaces the one
 * still pending.
 */
fun WorkManager.d(uniqueWorkName: String, work: List<OneTimeWorkRequest>): Operation =
    enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, work)
