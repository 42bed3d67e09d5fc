/*
 * Fills the collection radio input: an answer is required, the options are the cluster titles in
 * list order, and each cluster flagged isChosen has its index preselected.
 */
package app.settings.dialogs

import com.maxkeppeler.sheets.input.type.InputRadioButtons
import rocks.tommylee.apps.zen.repository.database.Cluster

class CollectionPickerConfigurator(private val clusters: List<Cluster>) : (InputRadioButtons) -> Unit {
    override fun invoke(arg: InputRadioButtons) {
        arg.required(true)
        arg.label("Need to choose at least one desired collection")
        // Option i is clusters[i], which CollectionPickedCallback relies on when it maps the
        // answer back.
        arg.options(clusters.map { it.title }.toMutableList())
        val values = mutableListOf<Cluster>()
        clusters.forEachIndexed { index, category ->
            if (category.isChosen) {
                po.a_2.a.a("chosen target")
                arg.selected(index)
                values.add(category)
            }
        }
    }
}
