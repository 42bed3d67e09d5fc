package rocks.tommylee.apps.maruneko.ui.workmanager

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import app.misc.WorkManagerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.R

/**
 * The debug list of WorkManager's work: for each tag and unique-work name given in the intent, the
 * state of each of its works.
 */
class WorkManagerActivity : AppCompatActivity() {

    @JvmField
    val viewModelLazy = viewModel<WorkManagerViewModel>()

    val tags: List<String> get() = intent.getStringArrayListExtra("WORK_MANAGER_TAGS_LIST") ?: emptyList()

    val uniqueNames: List<String> get() = intent.getStringArrayListExtra("WORK_MANAGER_UNIQUE_WORK_LIST") ?: emptyList()

    /** The lines shown, by tag or name, in the order given. */
    private val lines = LinkedHashMap<String, List<String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_manager)
        val workManager = viewModelLazy.value.workManager
        tags.forEach { show("Tag: $it", workManager.getWorkInfosByTagLiveData(it)) }
        uniqueNames.forEach { show("Unique: $it", workManager.getWorkInfosForUniqueWorkLiveData(it)) }
    }

    private fun show(title: String, infos: LiveData<List<WorkInfo>>) {
        lines[title] = emptyList()
        infos.observe(this) { list ->
            lines[title] = list.map { "${it.state} ${it.id}" }
            findViewById<TextView>(R.id.work_list)!!.text =
                lines.entries.joinToString("\n\n") { (key, works) -> (listOf(key) + works.ifEmpty { listOf("none") }).joinToString("\n") }
        }
    }
}
