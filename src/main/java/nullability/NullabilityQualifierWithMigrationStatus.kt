/*
 * Couples a nullability qualifier with whether it only warns.
 */
package nullability

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean,
)
