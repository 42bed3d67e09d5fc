package rj

import android.os.Bundle
import android.view.Menu
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * The bottom navigation's destination listener, as NavigationUI.setupWithNavController adds it:
 * on each destination change it checks the item whose id is the destination or one of its
 * parents. It holds the view only weakly and removes itself once the view is gone.
 */
class d_2(
    private val viewReference: WeakReference<NavigationBarView>,
    private val navController: NavController,
    private val menu: Menu,
    private val navigationBarView: NavigationBarView
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val view = viewReference.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        for (index in 0 until menu.size()) {
            val itemId = menu.getItem(index).itemId
            if (destination.hierarchy.any { it.id == itemId }) {
                view.menu.findItem(itemId)?.isChecked = true
            }
        }
    }
}
