package bj

/** RegexOption under the short name its callers use. */
typealias e_2 = RegexOption
