/*
 * Builds AuthorRepository from one dependency resolved by parameter type.
 */
package app.di3

import app.collections2.AuthorRepository
import org.koin.core.definition.Definition

val ZenDbRepositoryProvider: Definition<AuthorRepository> = { AuthorRepository(get()) }
