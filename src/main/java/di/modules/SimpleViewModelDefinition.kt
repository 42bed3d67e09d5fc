/*
 * Koin definition that builds FaqViewModel from the Application in the scope. Call parameters are
 * not used.
 */
package di.modules

import android.app.Application
import faq.FaqViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimpleViewModelDefinition : Function2<Scope, ParametersHolder, FaqViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FaqViewModel {
        return FaqViewModel(
            p1.get<Application>()
        )
    }


}
