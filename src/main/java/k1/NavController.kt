package k1

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** NavController under the short name its callers use. */
typealias u_2 = NavController

/** addOnDestinationChangedListener under its short name. */
fun NavController.b(listener: NavController.OnDestinationChangedListener) =
    addOnDestinationChangedListener(listener)

/** navigate(resId, args, navOptions) under its short name. */
fun NavController.l(resId: Int, args: Bundle?, navOptions: NavOptions?) =
    navigate(resId, args, navOptions)

/** navigateUp under its short name. */
fun NavController.n(): Boolean = navigateUp()
