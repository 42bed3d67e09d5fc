/*
 * Fetches koans from the database's koan DAO and turns a null result into an empty list.
 */
package app.collections2

import rocks.tommylee.apps.zen.repository.database.Koan
import rocks.tommylee.apps.zen.repository.database.ZenDB

class KoanRepository(db: ZenDB) {

    private val koanDao = db.koanDao()

    suspend fun getKoans(): List<Koan> = koanDao.getTags() ?: emptyList()

}
