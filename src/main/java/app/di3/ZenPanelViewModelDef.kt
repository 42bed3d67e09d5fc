/*
 * Koin definition that builds IntroViewModel from the scope's Application and
 * PinnedQuotePreferences, both resolved unqualified and passed in that order; the request
 * parameters are never read.
 */
package app.di3

import android.app.Application
import app.collections2.PinnedQuotePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.intro.IntroViewModel

object ZenPanelViewModelDef : Function2<Scope, ParametersHolder, IntroViewModel> {
	override fun invoke(
		p1: Scope, p2: ParametersHolder,
	): IntroViewModel = IntroViewModel(p1.get<Application>( qualifier = null, parameters = null ), p1.get<PinnedQuotePreferences>( qualifier = null, parameters = null ))
}
