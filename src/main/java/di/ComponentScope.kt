package di

import android.content.ComponentCallbacks
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.annotation.KoinInternalApi

/**
 * The Koin scope a component resolves its dependencies from, with the argument order the screens
 * call get in.
 */
class ComponentScope(val scope: Scope) {
    fun <T : Any> get(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
        scope.get(clazz, qualifier, parameters)
}

@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.componentScope(): ComponentScope = ComponentScope(getKoin().scopeRegistry.rootScope)
