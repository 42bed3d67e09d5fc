/*
 * Koin definition building ConfigValidator from two type-resolved dependencies.
 */
package app.di3

import config.ConfigValidator
import org.koin.core.definition.Definition

val ServicePairProvider: Definition<ConfigValidator> = { ConfigValidator(get(), get()) }
