// Name under which a tutorial uses the Once stand-in: seen = times each tag was done,
// markSeen = Once.markDone.
package app.tutorial

import jonathanfinerty.once.Once

object NotificationHolder {
    val seen: Map<String, List<Long>>
        get() = Once.seenMap().cache

    fun markSeen(tag: String) = Once.markDone(tag)
}
