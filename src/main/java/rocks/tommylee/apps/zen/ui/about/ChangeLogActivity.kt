package rocks.tommylee.apps.zen.ui.about

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import rocks.tommylee.apps.zen.R

/** About's "What is new": the app's change log, one entry per version, from R.string.change_log. */
class ChangeLogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.about_change_logs)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            text = getString(R.string.change_log)
        })
    }
}
