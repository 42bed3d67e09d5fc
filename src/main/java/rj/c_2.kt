package rj

import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/**
 * The bottom navigation's item listener, as NavigationUI.setupWithNavController sets it: a
 * selected item navigates to the destination of the same id.
 */
class c_2(
    private val menu: Menu,
    private val navController: NavController
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController)
}
