package app.settings.dialogs

import rocks.tommylee.apps.zen.repository.database.Cluster

class CollectionPickerConfigurator(private val clusters: List<Cluster>) : (ld.f) -> Unit {
    override fun invoke(arg: ld.f) {
        arg.b = true
        arg.d = "Need to choose at least one desired collection"
        // Labels keep the cluster order, so an option index is also an index into clusters.
        arg.e = clusters.map { it.title }.toMutableList()
        val values = mutableListOf<Cluster>()
        // If several clusters are chosen, the last one is preselected.
        clusters.forEachIndexed { index, category ->
            if (category.isChosen) {
                po.a_2.a.a("chosen target")
                arg.f = index
                values.add(category)
            }
        }
    }
}
