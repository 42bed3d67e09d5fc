/*
 * Builds QuoteViewModel from two dependencies resolved by parameter type.
 */
package app.di3

import app.font.QuoteViewModel
import org.koin.core.definition.Definition

val ViewModelWithSettings: Definition<QuoteViewModel> = { QuoteViewModel(get(), get()) }
