/*
 * Orders clusters with the given comparator and compares titles only when it reports a tie, with
 * null titles first.
 */
package app.collections2

import rocks.tommylee.apps.zen.repository.database.Cluster

class ClusterFallbackComparator(
    private val primary: Comparator<Cluster>
) : Comparator<Cluster> {

    override fun compare(p0: Cluster?, p1: Cluster?): Int {
        val result = primary.compare(p0, p1)

        if (result == 0)
            return compareValues(p0?.title, p1?.title)

        return result
    }
}
