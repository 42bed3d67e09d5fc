package logtree

// Timber's debug log under the short names its callers use: a_2.a.a(message).
typealias a_2 = po.a_2
