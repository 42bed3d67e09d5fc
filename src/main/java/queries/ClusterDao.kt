package queries

import rocks.tommylee.apps.zen.repository.database.Cluster

/**
 * The cluster table, as ClusterDaoImpl implements it. The names do not tell what runs:
 * insertCluster updates, updateCluster deletes, deleteCluster inserts or replaces,
 * getClusterById clears the chosen flag, updateClusterOrder sets it, deleteStorage lists all,
 * getClusterTags counts, insertTag lists the user-created, deleteTag gives the chosen one and
 * getClusterCount deletes the user-created.
 */
interface ClusterDao {
    suspend fun insertCluster(cluster: Cluster)
    suspend fun updateClusterOrder(id: Int)
    suspend fun getClusterById()
    suspend fun deleteStorage(): List<Cluster>
    suspend fun getClusterTags(): Int
    suspend fun insertTag(): List<Cluster>
    suspend fun deleteTag(): Cluster?
    suspend fun updateCluster(cluster: Cluster)
    suspend fun getClusterCount()
    suspend fun deleteCluster(cluster: Cluster)
}
