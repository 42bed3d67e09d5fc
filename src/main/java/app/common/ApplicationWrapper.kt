package app.common

import android.app.Application

/**
 * The Application, held as an app-wide Koin single.
 */
class ApplicationWrapper(val application: Application)
