/*
 * Koin definition building UpgradeViewModel from a single type-resolved dependency.
 */
package app.di3

import ixvelia.UpgradeViewModel
import org.koin.core.definition.Definition

val ApplicationViewModelProvider: Definition<UpgradeViewModel> = { UpgradeViewModel(get()) }
