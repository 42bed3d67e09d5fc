package queries

import rocks.tommylee.apps.zen.repository.database.Question

/**
 * The questions table, as QuestionDaoImpl implements it: insertAuthor reads the unseen questions,
 * deleteAuthor marks one seen, updateAuthor marks all unseen.
 */
interface QuestionDao {
    suspend fun insertAuthor(): List<Question>
    suspend fun deleteAuthor(id: Int)
    suspend fun updateAuthor()
}
