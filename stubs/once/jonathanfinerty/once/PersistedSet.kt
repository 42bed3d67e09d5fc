// Part of the Once stand-in: the set of tags still to do, kept in SharedPreferences.
package jonathanfinerty.once

import android.content.Context
import android.content.SharedPreferences

class PersistedSet(context: Context, name: String = "ToDoSet") {
    val preferences: SharedPreferences =
        context.getSharedPreferences("PersistedSet$name", Context.MODE_PRIVATE)
    val tags: MutableSet<String> = HashSet(preferences.getStringSet(name, emptySet()).orEmpty())
}
