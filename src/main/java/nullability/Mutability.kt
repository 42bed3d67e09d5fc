/*
 * Two-state flag telling read-only apart from mutable.
 */
package nullability

enum class Mutability {
    READ_ONLY,
    MUTABLE
}
