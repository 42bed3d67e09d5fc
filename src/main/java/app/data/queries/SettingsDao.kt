/*
 * Declares suspend operations to insert and read settings and to update one value by key.
 */
package app.data.queries

interface SettingsDao {
    suspend fun insertSettings()
    suspend fun getSettings()
    suspend fun updateSettingValue(key: String)
}
