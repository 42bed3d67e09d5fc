/*
 * Koin definition creating NotificationPrefs from one type-resolved dependency.
 */
package app.di3

import app.prefs.NotificationPrefs
import org.koin.core.definition.Definition

val ContextServiceProvider: Definition<NotificationPrefs> = { NotificationPrefs(get()) }
