package applog

import logging2.LogLevel
import logging2.Logger2

class LogcatLogger : Logger2(level = LogLevel.NONE) {
    override fun write(msg: String, logLevel: LogLevel) {
        // Only messages at or above the configured level pass this check.
        if (level <= logLevel) {
            // Nothing is printed; only the level is evaluated.
            logLevel.ordinal
        }
    }
}
