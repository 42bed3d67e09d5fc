/*
 * Koin definition that assembles ScheduledTimeCheckRepository from seven scope lookups, passed in
 * constructor order. The first six, NotificationScheduler, PinnedQuotePreferences,
 * NotificationPreferenceRepository, ZenStaticConfig, CacheHelper and a CoroutineScope, are
 * unqualified. The last is a y_2 that must be registered under the "default" qualifier. Parameters
 * sent with the request are ignored.
 */
package app.di3

import app.collections2.NotificationPreferenceRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.ScheduledTimeCheckRepository
import app.collections2.ZenStaticConfig
import app.scheduler.NotificationScheduler
import app.share.CacheHelper
import cj.y_2
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DefaultSingleDef : Function2<Scope, ParametersHolder, ScheduledTimeCheckRepository> {
	override fun invoke(
		p1: Scope, p2: ParametersHolder,
	): ScheduledTimeCheckRepository = ScheduledTimeCheckRepository(p1.get<NotificationScheduler>( qualifier = null, parameters = null ), p1.get<PinnedQuotePreferences>( qualifier = null, parameters = null ), p1.get<NotificationPreferenceRepository>( qualifier = null, parameters = null ), p1.get<ZenStaticConfig>( qualifier = null, parameters = null ), p1.get<CacheHelper>( qualifier = null, parameters = null ), p1.get<CoroutineScope>( qualifier = null, parameters = null ), p1.get<y_2>( qualifier = named("default"), parameters = null ))
}
