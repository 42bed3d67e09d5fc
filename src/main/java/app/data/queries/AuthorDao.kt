/*
 * Declares suspend operations to insert, update and delete authors by id.
 */
package app.data.queries

interface AuthorDao {
    suspend fun insertAuthor()
    suspend fun deleteAuthor(id: Int)
    suspend fun updateAuthor()
}
