package app.status

import android.app.Application
import app.collections2.AdsPreventionRepository
import app.collections2.UserRepository

/**
 * Built by Koin from the Application and the user and ads-prevention repositories.
 */
class AppStatusService(
    private val application: Application,
    private val userRepository: UserRepository,
    private val adsPreventionRepository: AdsPreventionRepository,
)
