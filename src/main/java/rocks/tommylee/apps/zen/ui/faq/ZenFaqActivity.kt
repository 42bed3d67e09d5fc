/*
 * Hosts the FAQ screen by placing a FaqFragment into the R.id.container view of its layout.
 */
package rocks.tommylee.apps.zen.ui.faq

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import faq.FaqFragment
import rocks.tommylee.apps.zen.R

class ZenFaqActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zen_faq)
        // Only on first creation; after recreation the fragment manager restores the existing
        // FaqFragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, FaqFragment())
            }
        }
    }
}
