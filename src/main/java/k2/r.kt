package k2

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager

/**
 * WorkManager under its short name: r(context) is WorkManager.getInstance(context), and
 * d(name, work) enqueues unique work that replaces the earlier request of that name.
 */
class r(context: Context) {

    val workManager: WorkManager = WorkManager.getInstance(context)

    fun d(uniqueWorkName: String, work: List<OneTimeWorkRequest>): Operation =
        workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, work)
}
