/*
 * Koin definition creating PinnedQuotePreferences from two dependencies resolved by parameter
 * type.
 */
package app.di3

import app.collections2.PinnedQuotePreferences
import org.koin.core.definition.Definition

val ContextRepositoryProvider: Definition<PinnedQuotePreferences> = { PinnedQuotePreferences(get(), get()) }
