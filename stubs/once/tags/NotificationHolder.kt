// Name under which the project clears a tag of the Once stand-in: hook = the tag last-seen map,
// sessionKeys = this session's done tags.
package tags

import jonathanfinerty.once.Once
import jonathanfinerty.once.PersistedMap

object NotificationHolder {
    val hook: PersistedMap
        get() = Once.seenMap()

    val sessionKeys: MutableList<String>
        get() = Once.session()
}
