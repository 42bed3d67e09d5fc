/*
 * Three report levels, each carrying the lowercase string used in settings descriptions.
 */
package app.nullability

enum class ReportLevel(val value: String) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");
}
