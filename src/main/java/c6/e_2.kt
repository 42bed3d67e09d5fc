package c6

/** BRVAH's load-more module marker under its short name. */
typealias e_2 = com.chad.library.adapter.base.module.LoadMoreModule
