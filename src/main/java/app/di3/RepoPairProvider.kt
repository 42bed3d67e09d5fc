/*
 * Koin definition building SearchParams from two dependencies resolved by type.
 */
package app.di3

import app.search.paged.SearchParams
import org.koin.core.definition.Definition

val RepoPairProvider: Definition<SearchParams> = { SearchParams(get(), get()) }
