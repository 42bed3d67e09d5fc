package adapter

import com.mikepenz.fastadapter.IItem

/** FastAdapter's IItem under the short name its callers use. */
typealias Item = IItem<*>
