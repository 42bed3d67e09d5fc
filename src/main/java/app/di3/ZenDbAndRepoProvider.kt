/*
 * Builds QuoteRepository from two dependencies resolved by parameter type.
 */
package app.di3

import app.collections2.QuoteRepository
import org.koin.core.definition.Definition

val ZenDbAndRepoProvider: Definition<QuoteRepository> = { QuoteRepository(get(), get()) }
