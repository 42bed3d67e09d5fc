/*
 * Pairs a global report level with an optional migration level, offers preset instances, and
 * derives flags plus a description array that is built lazily on first read.
 */
package app.nullability

class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?
) {
    val specificLevels: Map<String, ReportLevel> = emptyMap()

    companion object {
        private val WARN_ONLY = Jsr305Settings(ReportLevel.WARN, null)

        @JvmField
        val DEFAULT = Jsr305Settings(ReportLevel.IGNORE, ReportLevel.IGNORE)

        private val STRICT = Jsr305Settings(ReportLevel.STRICT, ReportLevel.STRICT)
    }

    val enabled = true
    val defaultLevel: ReportLevel = ReportLevel.WARN
    val description by lazy(MigrationStatusStrings(this))
    /**
     * True only when both levels are IGNORE, as in DEFAULT; a null migration level gives false.
     */
    val ignoreAll = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE
    val allIgnored = ignoreAll

}
