package te

import android.content.ComponentCallbacks
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Merged statics under the short name their callers use. */
object s_2 {
    /** SupervisorJob(): the job of a scope whose children fail alone. */
    @JvmStatic
    fun b(): CompletableJob = SupervisorJob()

    /** getKoinScope: the component's own Koin scope, else the root scope. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun E(component: ComponentCallbacks): Scope = component.getKoinScope()

    /** Char.equals(other, ignoreCase). */
    @JvmStatic
    fun v(first: Char, second: Char, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
