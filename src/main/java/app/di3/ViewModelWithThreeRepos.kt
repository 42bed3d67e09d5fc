/*
 * Builds PauseViewModel from three dependencies resolved by parameter type.
 */
package app.di3

import app.pause.PauseViewModel
import org.koin.core.definition.Definition

val ViewModelWithThreeRepos: Definition<PauseViewModel> = { PauseViewModel(get(), get(), get()) }
