/*
 * Koin definition creating RemoteFeatureManager with one type-resolved dependency.
 */
package app.di3

import app.flags.RemoteFeatureManager
import org.koin.core.definition.Definition

val ServiceWrapperProvider: Definition<RemoteFeatureManager> = { RemoteFeatureManager(get()) }
