package app.di3

import android.app.Application
import app.zenlavel.ZenlaVelViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds ZenlaVelViewModel from the scope's Application. The passed
 * parameters are ignored.
 */
object AppScopedViewModelDef : Function2<Scope, ParametersHolder, ZenlaVelViewModel> {
	override fun invoke(
		p1: Scope, p2: ParametersHolder,
	): ZenlaVelViewModel = ZenlaVelViewModel(p1.get<Application>( qualifier = null, parameters = null ))
}
