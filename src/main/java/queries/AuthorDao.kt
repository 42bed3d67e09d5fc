package queries

import app.repository.model.Author

/**
 * The authors table, as AuthorDaoImpl implements it; updateSettingValue searches by name.
 */
interface AuthorDao {
    suspend fun getAuthors(): List<Author>
    suspend fun countAuthors(): Int?
    suspend fun updateSettingValue(s: String): List<Author>
}
