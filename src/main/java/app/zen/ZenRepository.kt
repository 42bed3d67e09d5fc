package app.zen

import rocks.tommylee.apps.zen.repository.database.ZenDB

/**
 * Built by Koin on the app's one database.
 */
class ZenRepository(private val zenDB: ZenDB)
