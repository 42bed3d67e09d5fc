/*
 * Orders clusters by isUserCreated alone: null first, then false, then true.
 */
package app.collections2

import rocks.tommylee.apps.zen.repository.database.Cluster

class ClusterIdComparator : Comparator<Cluster> {

    override fun compare(p0: Cluster?, p1: Cluster?) =
        compareValues(p0?.isUserCreated, p1?.isUserCreated)
}
