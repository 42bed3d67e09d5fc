/*
 * Opens the app's Room database, seeded from a packaged asset file, and exposes one data-access
 * object per table group through abstract accessors that Room implements. Each call to create
 * builds a new database instance. The companion's instance field is a separate holder that create
 * does not write to. On first creation a callback rebuilds the quotes full-text index, and opening
 * a version 1 file runs the 1-to-2 migration.
 */
package rocks.tommylee.apps.zen.repository.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import queries.AuthorDao
import queries.ClusterDao
import queries.KoanDao
import queries.QuestionDao
import queries.QuoteDao
import queries.StorageDao

abstract class ZenDB : app.invalidation.Database()

{

    companion object {

        @Volatile
        var instance: rocks.tommylee.apps.zen.repository.database.ZenDB? = null

        private val databaseName = "zen.db"

        fun create(context: Context): rocks.tommylee.apps.zen.repository.database.ZenDB {
            val builder = Room.databaseBuilder(context, rocks.tommylee.apps.zen.repository.database.ZenDB::class.java, databaseName)

            // Room copies the asset only when no database file exists yet under databaseName; an
            // existing file is opened as is.
            builder.createFromAsset("database/zen_data.db")



            // Rebuild the full-text index of the prepackaged database
            val callback = object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // The FTS 'rebuild' command refills quotes_fts from its content table, so
                    // full-text search matches the rows that came with the asset.
                    db.execSQL("INSERT INTO quotes_fts(quotes_fts) VALUES ('rebuild')")
                }
            }
            builder.addCallback(callback)

            builder.addMigrations(MIGRATION_1_2)

            return builder.build()
        }


        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {

            override fun migrate(database: SupportSQLiteDatabase) {

                // Going to version 2 changes no schema and resets every quote's categoryId to 0.
                database.execSQL("UPDATE quotes SET categoryId = 0")

            }

        }

    }



    abstract fun quoteDao(): QuoteDao

    abstract fun authorDao(): AuthorDao

    abstract fun clusterDao(): ClusterDao

    abstract fun koanDao(): KoanDao

    abstract fun questionDao(): QuestionDao

    abstract fun storageDao(): StorageDao

}
