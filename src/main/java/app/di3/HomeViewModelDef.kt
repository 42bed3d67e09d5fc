/*
 * Koin definition that builds MainViewModel from seven scope lookups in constructor order:
 * Application, AdsPreventionRepository, PinnedQuotePreferences, QuoteRepository,
 * CollectionsRepository, an InterstitialAdsUseCase and a CoroutineScope. Only the ads use case is
 * looked up under a qualifier, "home". An InterstitialAdsUseCase registered without that name will
 * not satisfy this lookup. Call parameters are ignored.
 */
package app.di3

import android.app.Application
import ads.interstitial.InterstitialAdsUseCase
import app.collections2.AdsPreventionRepository
import app.collections2.CollectionsRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import app.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object HomeViewModelDef : Function2<Scope, ParametersHolder, MainViewModel> {
	override fun invoke(
		p1: Scope, p2: ParametersHolder,
	): MainViewModel = MainViewModel(p1.get<Application>( qualifier = null, parameters = null ), p1.get<AdsPreventionRepository>( qualifier = null, parameters = null ), p1.get<PinnedQuotePreferences>( qualifier = null, parameters = null ), p1.get<QuoteRepository>( qualifier = null, parameters = null ), p1.get<CollectionsRepository>( qualifier = null, parameters = null ), p1.get<InterstitialAdsUseCase>( qualifier = named("home"), parameters = null ), p1.get<CoroutineScope>( qualifier = null, parameters = null ))
}
