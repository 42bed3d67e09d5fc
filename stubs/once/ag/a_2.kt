// Short name under which the splash uses the Once stand-in: a = the tag last-seen map (its b =
// times each tag was done), a(tag) = Once.markDone.
package ag

import jonathanfinerty.once.Once
import jonathanfinerty.once.PersistedMap

object a_2 {
    val a: PersistedMap
        get() = Once.seenMap()

    fun a(tag: String) = Once.markDone(tag)
}
