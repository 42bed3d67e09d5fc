package pa

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** Merged statics under the short name their callers use: J lifecycleScope, B findNavController. */
object b_2 {
    @JvmStatic
    fun J(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun B(fragment: Fragment): NavController = fragment.findNavController()
}
