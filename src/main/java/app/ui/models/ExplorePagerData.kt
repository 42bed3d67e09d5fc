/*
 * Describes one pager page: its index, tab title, fragment and visibility.
 */
package app.ui.models

import androidx.fragment.app.Fragment

data class ExplorePagerData(
    val index: Int,
    val title: String,
    val fragment: Fragment,
    val visible: Boolean
)
