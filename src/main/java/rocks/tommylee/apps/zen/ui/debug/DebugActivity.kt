/*
 * Shows a debug list screen: onCreate inflates the view binding, sets up the action bar with an up
 * button, and wires a DebugAdapter into a vertically laid-out RecyclerView. The rows come from
 * DebugViewModel.items, observed against this activity's lifecycle so that each emission replaces
 * the adapter's whole list. Taps go to a DebugItemClickListener built with this activity.
 */
package rocks.tommylee.apps.zen.ui.debug

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import debugmenu.DebugAdapter
import debugmenu.DebugViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.base.BaseActivity
import rocks.tommylee.apps.zen.databinding.ActivityDebugBinding

class DebugActivity : BaseActivity() {
    val viewModel: DebugViewModel by viewModel()
    val adapter = DebugAdapter(0)

    private lateinit var binding: ActivityDebugBinding

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.title = "  ..."
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        adapter.apply {
            animationEnable = true
            // values()[4 - 1] selects the AnimationType constant at index 3, the fourth declared,
            // so reordering that enum would change the animation used.
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[4 - 1])
            setOnItemClickListener(DebugItemClickListener(this@DebugActivity))
        }

        binding.debugRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DebugActivity.adapter
        }

        viewModel.apply {
            items.observe(this@DebugActivity, Observer {
                adapter.setList(it)
            })
        }
    }

    /**
     * The view model also serves as the ad configuration the base activity asks for.
     */
    override fun getAdConfig() = viewModel

    companion object {
        const val INITIAL_STATE = 0
    }
}
