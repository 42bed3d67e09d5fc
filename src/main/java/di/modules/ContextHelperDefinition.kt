/*
 * Koin definition that builds the CacheRepository from the Context in the scope. Resolution fails
 * if no Context is bound.
 */
package di.modules

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.repository.CacheRepository

class ContextHelperDefinition : Function2<Scope, ParametersHolder, CacheRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CacheRepository {
        return CacheRepository(
            p1.get<Context>()
        )
    }
}
