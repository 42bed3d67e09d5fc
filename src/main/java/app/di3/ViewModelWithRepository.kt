/*
 * Builds CollectionViewerViewModel from one dependency resolved by parameter type.
 */
package app.di3

import app.collection.CollectionViewerViewModel
import org.koin.core.definition.Definition

val ViewModelWithRepository: Definition<CollectionViewerViewModel> = { CollectionViewerViewModel(get()) }
