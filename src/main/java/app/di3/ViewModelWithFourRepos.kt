/*
 * Builds DashboardViewModel from four dependencies resolved by parameter type.
 */
package app.di3

import app.dashboard.DashboardViewModel
import org.koin.core.definition.Definition

val ViewModelWithFourRepos: Definition<DashboardViewModel> = { DashboardViewModel(get(), get(), get(), get()) }
