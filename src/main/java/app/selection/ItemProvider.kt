package app.selection

import com.mikepenz.fastadapter.IAdapter

/** FastAdapter's IAdapter under the short names its click predicates use. */
typealias ItemProvider<Item> = IAdapter<Item>

typealias c_2<Item> = IAdapter<Item>
