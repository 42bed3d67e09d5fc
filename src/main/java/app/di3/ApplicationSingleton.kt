/*
 * Koin definition wrapping one type-resolved dependency in a new ApplicationWrapper.
 */
package app.di3

import app.common.ApplicationWrapper
import org.koin.core.definition.Definition

val ApplicationSingleton: Definition<ApplicationWrapper> = { ApplicationWrapper(get()) }
