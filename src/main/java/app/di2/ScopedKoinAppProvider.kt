package app.di2

import app.scope.ScopeInstance

/**
 * Implementing this interface will indicate that this class provides a scope.
 */
interface ScopedKoinAppProvider : KoinAppProvider {

    /**
     * The scope this implementer provides.
     */
    val scope: ScopeInstance

}
