/*
 * Resolves a Context and returns the process-wide ZenDB, which it creates once from the
 * application context on first use.
 */
package app.di3

import android.content.Context
import org.koin.core.definition.Definition
import rocks.tommylee.apps.zen.repository.database.ZenDB

val ZenDbProvider: Definition<ZenDB> = {
	val context = try {
		get<Context>()
	} catch (e: Exception) {
		// Any failure to resolve the Context surfaces as Koin's missing Android context error.
		throw org.koin.android.error.MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
	}

	// Double-checked creation of the shared database instance
	if (ZenDB.instance == null) synchronized(ZenDB::class.java) {
		if (ZenDB.instance == null) {
			ZenDB.instance = ZenDB.create(context.applicationContext)
		}
	}

	ZenDB.instance!!
}
