/*
 * Koin definition creating RemoteConfigManager2 without any constructor arguments.
 */
package app.di3

import config.RemoteConfigManager2
import org.koin.core.definition.Definition

val DiagnosticsProvider: Definition<RemoteConfigManager2> = { RemoteConfigManager2() }
