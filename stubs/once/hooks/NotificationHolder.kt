// Names under which the app start initialises the Once stand-in: activityHook = the tag
// last-seen map, processHook = the to-do set, hooks = this session's done tags.
package hooks

import jonathanfinerty.once.Once

typealias ActivityHook = jonathanfinerty.once.PersistedMap
typealias ProcessHook = jonathanfinerty.once.PersistedSet

object NotificationHolder {
    var activityHook: ActivityHook?
        get() = Once.lastSeen
        set(value) { Once.lastSeen = value }

    var processHook: ProcessHook?
        get() = Once.toDoSet
        set(value) { Once.toDoSet = value }

    var hooks: MutableList<String>?
        get() = Once.sessionList
        set(value) { Once.sessionList = value }
}
