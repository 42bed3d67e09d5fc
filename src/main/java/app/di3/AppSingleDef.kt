/*
 * Koin definition that builds a new AppSettingsStore from the Application resolved in the scope on
 * each call; the request parameters are not read.
 */
package app.di3

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.AppSettingsStore

object AppSingleDef : Function2<Scope, ParametersHolder, AppSettingsStore> {
	override fun invoke(
		p1: Scope, p2: ParametersHolder,
	): AppSettingsStore = AppSettingsStore(p1.get<Application>( qualifier = null, parameters = null ))
}
