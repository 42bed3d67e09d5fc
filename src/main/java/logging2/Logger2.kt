package logging2

abstract class Logger2(val level: LogLevel) {

    /**
     * Debug level.
     */
    fun debug(msg: String) = log(msg, LogLevel.DEBUG)

    /**
     * Conditional logging. Will perform the log if the set [LogLevel] does not
     * compare greater than the given log level. Otherwise does nothing.
     *
     * For example, if set to [LogLevel.ERROR] calling for any level besides
     * [ERROR][LogLevel.ERROR] or [NONE][LogLevel.NONE] will do nothing.
     */
    fun log(msg: String, logLevel: LogLevel) {
        // Enum order decides: a logger set to INFO writes INFO and ERROR but drops DEBUG. With
        // NONE set, only a NONE-level call passes.
        if (level.compareTo(logLevel) <= 0) {
            write(msg, logLevel)
        }
    }

    fun info(msg: String) = log(msg, LogLevel.INFO)

    /**
     * Returns whether the set [LogLevel] does not compare greater than the supplied
     * log level.
     */
    fun isEnabled(logLevel: LogLevel): Boolean = level.compareTo(logLevel) <= 0

    /** Write the log message. */
    abstract fun write(msg: String, logLevel: LogLevel)
}
