/*
 * Koin definition creating AdsPreventionRepository with one type-resolved dependency.
 */
package app.di3

import app.collections2.AdsPreventionRepository
import org.koin.core.definition.Definition

val RepositoryWrapperProvider: Definition<AdsPreventionRepository> = { AdsPreventionRepository(get()) }
