/*
 * Builds StorageRepository from one dependency resolved by parameter type.
 */
package app.di3

import app.collections2.StorageRepository
import org.koin.core.definition.Definition

val ZenDbSingleRepoProvider: Definition<StorageRepository> = { StorageRepository(get()) }
