/*
 * Builds CollectionViewModel from three dependencies resolved by parameter type.
 */
package app.di3

import app.collections.CollectionViewModel
import org.koin.core.definition.Definition

val ViewModelWithThreeDeps: Definition<CollectionViewModel> = { CollectionViewModel(get(), get(), get()) }
