/*
 * Wraps a ModuleContainer and creates the eager instances held in its instance store. It logs the
 * start, and it also logs the elapsed time in milliseconds, but only when debug logging is
 * enabled.
 */
package app.injection

import logging2.LogLevel

class KoinConfig {

    val eagerInstancesEnabled = ModuleContainer()

    val eagerEnabled: Boolean = true

    /**
     * Create eager instances, timing them when debug logging is on
     */
    fun createEagerInstances() {
        eagerInstancesEnabled.logger.info("create eager instances ...")

        if (eagerInstancesEnabled.logger.isEnabled(LogLevel.DEBUG)) {
            val start = System.nanoTime()
            eagerInstancesEnabled.instanceRegistry.createEagerInstances()
            // The nanoTime difference divided by 1E06 gives milliseconds as a Double, so 2,500,000
            // ns becomes 2.5.
            val duration = (System.nanoTime() - start) / 1E06
            eagerInstancesEnabled.logger.debug("eager instances created in $duration ms")
        } else {
            eagerInstancesEnabled.instanceRegistry.createEagerInstances()
        }
    }
}
