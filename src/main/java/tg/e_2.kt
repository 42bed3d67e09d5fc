package tg

/** IntRange under the short name its callers use. */
typealias e_2 = IntRange
