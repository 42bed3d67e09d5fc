/*
 * Koin definition that wraps the resolved CacheRepository in a CacheHelper. It needs a
 * CacheRepository binding in the scope.
 */
package di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.repository.CacheRepository
import app.share.CacheHelper

class ServiceWrapperDefinition : Function2<Scope, ParametersHolder, CacheHelper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CacheHelper {
        return CacheHelper(
            p1.get<CacheRepository>()
        )
    }
}
