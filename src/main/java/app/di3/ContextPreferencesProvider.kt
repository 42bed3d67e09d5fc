/*
 * Supplies the WorkManager instance for the Context that Koin resolves.
 */
package app.di3

import androidx.work.WorkManager
import org.koin.core.definition.Definition

val ContextPreferencesProvider: Definition<WorkManager> = { WorkManager.getInstance(get()) }
