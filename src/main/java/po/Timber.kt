package po

import timber.log.Timber

/** Timber's debug log under the short names its callers use: a_2.a(message) and a_2.a.a(message). */
class a_2 {
    object Tree {
        fun a(message: String, vararg args: Any?) = Timber.d(message, *args)
    }

    companion object {
        @JvmField
        val a = Tree

        @JvmStatic
        fun a(message: String, vararg args: Any?) = Timber.d(message, *args)
    }
}
