package items

import com.mikepenz.fastadapter.items.AbstractItem

/** FastAdapter's AbstractItem under the short name its callers use. */
typealias BaseItem<VH> = AbstractItem<VH>
