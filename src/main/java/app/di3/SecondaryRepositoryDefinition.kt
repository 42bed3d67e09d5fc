/*
 * Makes the same lookups in the same argument order as PrimaryRepositoryDefinition, except that
 * the first argument is 2 instead of 1.
 */
package app.di3

import app.flags.RemoteFeatureManager
import ads.interstitial.InterstitialAdsUseCase
import config.ConfigValidator
import app.collections2.UserRepository
import cj.d0
import cj.y_2
import rk.a_2
import uk.b_2

/**
 * Only the y_2 lookup passes sk.b_2("io") as its third argument; any failed cast throws
 * ClassCastException.
 */
val SecondaryRepositoryDefinition: b_2.(a_2) -> InterstitialAdsUseCase = {
    InterstitialAdsUseCase(
        2,
        a(null, RemoteFeatureManager::class, null) as RemoteFeatureManager,
        a(null, d0::class, null) as d0,
        a(null, ConfigValidator::class, null) as ConfigValidator,
        a(null, y_2::class, sk.b_2("io")) as y_2,
        a(null, UserRepository::class, null) as UserRepository,
    )
}
