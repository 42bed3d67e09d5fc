package app.di3

import backup.BackupRepository
import org.koin.core.definition.Definition

/**
 * The context, then the quote and collections repositories, resolved by type.
 */
val BackupRepositoryProvider: Definition<BackupRepository> = { BackupRepository(get(), get(), get()) }
