package queries

import rocks.tommylee.apps.zen.repository.database.Koan

/**
 * The koans table, as KoanDaoImpl implements it.
 */
interface KoanDao {
    suspend fun getTags(): List<Koan>
}
