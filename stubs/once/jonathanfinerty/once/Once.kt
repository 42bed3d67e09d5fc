// Stand-in for the Once library: records when each tag was marked done (SharedPreferences) and
// which tags were done in this app session; initialise runs at app start.
package jonathanfinerty.once

import android.content.Context

object Once {
    var lastSeen: PersistedMap? = null
    var toDoSet: PersistedSet? = null
    var sessionList: MutableList<String>? = null

    @JvmStatic
    fun initialise(context: Context) {
        lastSeen = PersistedMap(context)
        toDoSet = PersistedSet(context)
        if (sessionList == null) sessionList = ArrayList()
    }

    @JvmStatic
    fun markDone(tag: String) {
        seenMap().put(tag, System.currentTimeMillis())
        session().add(tag)
    }

    @JvmStatic
    fun beenDone(tag: String, amount: Amount): Boolean =
        amount.matches(seenMap().cache[tag]?.size ?: 0)

    internal fun seenMap(): PersistedMap =
        lastSeen ?: throw IllegalStateException("Once.initialise(context) has not been called")

    internal fun session(): MutableList<String> = sessionList ?: ArrayList<String>().also { sessionList = it }
}
