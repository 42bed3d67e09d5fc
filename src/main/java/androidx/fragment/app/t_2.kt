package androidx.fragment.app

/** FragmentActivity under the short name its callers use. */
typealias t_2 = FragmentActivity
