/*
 * Turns a Jsr305Settings into the string array used as the lazy value of its description.
 */
package app.nullability

class MigrationStatusStrings(val settings: Jsr305Settings) : () -> Array<String> {
    override fun invoke(): Array<String> = ArrayList<String>().apply {
        add(settings.globalLevel.value)
        // Skipped when null; DEFAULT yields ["ignore", "under-migration:ignore"], since
        // specificLevels is always empty.
        settings.migrationLevel?.let {
            add("under-migration:${it.value}")
        }

        settings.specificLevels.forEach {
            add("@${it.key}:${it.value.value}")
        }
    }.toTypedArray()
}
