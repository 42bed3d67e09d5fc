/*
 * Koin definition that builds CacheViewModel from the scope's Application and CacheRepository.
 * Resolution fails if either is missing.
 */
package di.modules

import android.app.Application
import app.cache.CacheViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.repository.CacheRepository

class ViewModelDefinition : Function2<Scope, ParametersHolder, CacheViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CacheViewModel {
        return CacheViewModel(
            p1.get<Application>(),
            p1.get<CacheRepository>()
        )
    }

}
