package app.invalidation

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Room.databaseBuilder under its short name.
 */
object d0 {
    @JvmStatic
    fun <T : RoomDatabase> a(context: Context, klass: Class<T>, name: String): DatabaseBuilder<T> =
        DatabaseBuilder(Room.databaseBuilder(context, klass, name))
}

/**
 * RoomDatabase.Builder with its short members: i requireMigration, j allowDestructiveMigrationOnDowngrade
 * (i = false with j = true is fallbackToDestructiveMigration()), b() builds.
 */
class DatabaseBuilder<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
    @JvmField
    var i = true

    @JvmField
    var j = false

    fun b(): T {
        if (j) builder.fallbackToDestructiveMigrationOnDowngrade()
        if (!i) builder.fallbackToDestructiveMigration()
        return builder.build()
    }
}
