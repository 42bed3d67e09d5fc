/*
 * Builds KoanViewModel from two dependencies resolved by parameter type.
 */
package app.di3

import app.koan.ui.KoanViewModel
import org.koin.core.definition.Definition

val ViewModelWithHelper: Definition<KoanViewModel> = { KoanViewModel(get(), get()) }
