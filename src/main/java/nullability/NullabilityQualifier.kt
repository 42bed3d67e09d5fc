/*
 * Three outcomes: nullable, not null, or forced flexibility.
 */
package nullability

enum class NullabilityQualifier {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
