/*
 * Declares suspend data operations for clusters (insert, update, delete, reorder by id, lookup and
 * count), plus listing, inserting and deleting tags and deleting storage.
 */
package app.data.queries

import rocks.tommylee.apps.zen.repository.database.Cluster

interface ClusterDao {
    suspend fun insertCluster(cluster: Cluster)
    suspend fun updateClusterOrder(id: Int)
    suspend fun getClusterById(): Cluster?
    suspend fun deleteStorage()
    suspend fun getClusterTags(): List<String>
    suspend fun insertTag()
    suspend fun deleteTag()
    suspend fun updateCluster(cluster: Cluster)
    suspend fun getClusterCount(): Int
    suspend fun deleteCluster(cluster: Cluster)
}
