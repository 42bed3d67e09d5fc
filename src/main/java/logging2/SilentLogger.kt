package logging2

/** Logger that does nothing. */
class SilentLogger : Logger2(LogLevel.NONE) {
    /**
     * Level NONE already blocks every other level, and writes are discarded anyway.
     */
    override fun write(msg: String, logLevel: LogLevel) {}
}
