package navhost

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The navigation controller of the activity's navigation host fragment; found through the fragment
 * manager, so it is available from onCreate on.
 */
fun FragmentActivity.findNavController(): NavController =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
