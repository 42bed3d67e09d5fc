package logging2

/**
 * Log levels used by [Logger2], ordered from most to least verbose.
 */
enum class LogLevel {
    /** Debugging information. */
    DEBUG,

    /** General information: application started, etc. */
    INFO,

    /** Error details: a possible precursor to a serious problem. */
    ERROR,

    /** Prevent logs from occurring. */
    NONE
}
