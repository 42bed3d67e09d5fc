/*
 * Koin definition creating NotificationWorkScheduler with one type-resolved dependency.
 */
package app.di3

import app.scheduler.NotificationWorkScheduler
import org.koin.core.definition.Definition

val ResourceRepositoryProvider: Definition<NotificationWorkScheduler> = { NotificationWorkScheduler(get()) }
