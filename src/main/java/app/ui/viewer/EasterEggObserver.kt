package app.ui.viewer

import android.view.View
import androidx.lifecycle.Observer
import app.collections2.EasterEggModel

/**
 * The quote page's easter egg (moved out of app/cache/ChangeObserver): a quote with an easter egg
 * shows the animation, whose tap opens the egg's link.
 */
internal class EasterEggObserver(private val obj: ViewerSingleFragment) : Observer<EasterEggModel?> {
    override fun onChanged(it: EasterEggModel?) {
                val easterEgg: EasterEggModel? = it
                if (easterEgg != null) {
                    // An empty url hides the view; a non-empty one shows it and wires the
                    // click.
                    if (easterEgg.url.isNotEmpty()) {
                        obj.binding!!.easterEggAnimationView.visibility = View.VISIBLE
                        obj.binding!!.easterEggAnimationView.setOnClickListener(EasterEggClickListener(obj, easterEgg))
                    } else {
                        obj.binding!!.easterEggAnimationView.visibility = View.GONE
                    }
                }
    }
}
