/*
 * Shared Options built with true and Options.DEFAULT.isEnabled.
 */
package app.invalidation

import app.config.Options

@JvmField
val defaults: Options = Options(true, Options.DEFAULT.isEnabled)
