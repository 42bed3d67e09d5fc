package app.invalidation

import app.config.Options
import app.storage.BaseDatabase
import kotlin.jvm.internal.Lambda

class AppDatabase : BaseDatabase() {

    /** Returns the shared [defaults] for any map it is given. */
    class DefaultsProvider : Lambda<Options>(1), (Map<*, *>) -> Options {

        /**
         * Ignores the map and always returns the same shared defaults instance.
         */
        override fun invoke(it: Map<*, *>): Options {
            return defaults
        }

        companion object {
            /**
             * Stateless, so one shared instance serves every call.
             */
            @JvmField
            val INSTANCE: DefaultsProvider = DefaultsProvider()
        }
    }
}
