/*
 * Declares a single suspend query that returns all tags as strings.
 */
package app.data.queries

interface TagDao {
     suspend fun getTags(): List<String>
}
