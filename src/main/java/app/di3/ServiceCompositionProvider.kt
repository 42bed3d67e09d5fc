/*
 * Builds UserRepository, taking its third argument from the binding qualified "default".
 */
package app.di3

import app.collections2.UserRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val ServiceCompositionProvider: Definition<UserRepository> = { UserRepository(get(), get(), get(named("default"))) }
