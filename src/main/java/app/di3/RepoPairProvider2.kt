/*
 * Koin definition building TodayRepository from two dependencies resolved by type.
 */
package app.di3

import app.collections2.TodayRepository
import org.koin.core.definition.Definition

val RepoPairProvider2: Definition<TodayRepository> = { TodayRepository(get(), get()) }
