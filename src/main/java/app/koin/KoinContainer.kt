/*
 * Creates a root scope for the given container under the "_root_" qualifier and adds that scope's
 * a to the scope set.
 */
package app.koin

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class KoinContainer(_koin: kk.a_2) {
    val scopeSet = HashSet<sk.a_2>()
    val rootScope: uk.b_2

    init {
        val scopeInstanceMap: ConcurrentHashMap<Any, Any> = ConcurrentHashMap<Any, Any>()
        rootScope = uk.b_2(ROOT_QUALIFIER, _koin)
        scopeSet.add(
            rootScope.a
        )
        scopeInstanceMap[rootScope.b] = rootScope
    }

    companion object {
        val ROOT_QUALIFIER: sk.b_2 = sk.b_2("_root_")
    }
}
