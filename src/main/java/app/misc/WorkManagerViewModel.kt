/*
 * An AndroidViewModel tied to the application that also holds a WorkManager, exposed to Java as a
 * plain field.
 */
package app.misc

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.work.WorkManager

class WorkManagerViewModel(application: Application, @JvmField val workManager: WorkManager) : AndroidViewModel(application) {
}
