/*
 * Builds SingleViewerViewModel from five dependencies, each resolved by its parameter type.
 */
package app.di3

import app.ui.viewer.SingleViewerViewModel
import org.koin.core.definition.Definition

val ViewModelWithFourDeps: Definition<SingleViewerViewModel> = { SingleViewerViewModel(get(), get(), get(), get(), get()) }
