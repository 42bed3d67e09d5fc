/*
 * Koin definition that returns a new ZenStaticConfig built with no arguments; the scope and the
 * parameters both go unused.
 */
package app.di3

import app.collections2.ZenStaticConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptySingleDef : Function2<Scope, ParametersHolder, ZenStaticConfig> {
	override fun invoke(
		p1: Scope, p2: ParametersHolder,
	): ZenStaticConfig = ZenStaticConfig()
}
