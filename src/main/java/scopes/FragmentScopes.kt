package scopes

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Koin's scope of a component under the name its callers use. */
object FragmentScopes {
    @OptIn(KoinInternalApi::class)
    fun getScope(fragment: Fragment): Scope = fragment.getKoinScope()
}
