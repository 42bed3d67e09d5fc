/*
 * Koin definition that builds NotificationPreferenceRepository from a Context and a
 * NotificationPrefs, both resolved by type without a qualifier and passed in that order; the call
 * parameters are not read.
 */
package app.di3

import android.content.Context
import app.collections2.NotificationPreferenceRepository
import app.prefs.NotificationPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextSingleDef : Function2<Scope, ParametersHolder, NotificationPreferenceRepository> {
	override fun invoke(
		p1: Scope, p2: ParametersHolder,
	): NotificationPreferenceRepository = NotificationPreferenceRepository(p1.get<Context>( qualifier = null, parameters = null ), p1.get<NotificationPrefs>( qualifier = null, parameters = null ))
}
