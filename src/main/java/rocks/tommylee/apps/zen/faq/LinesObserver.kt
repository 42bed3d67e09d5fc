package rocks.tommylee.apps.zen.faq

import androidx.lifecycle.Observer
import app.zenlavel.LineAnimationRunnable
import rocks.tommylee.apps.zen.ui.kinetic_typography.KineticTypographyActivity

/**
 * Animates each new list of a quote's lines on the kinetic typography surface ([kind] 2), once the
 * surface is laid out.
 */
class LinesObserver(val kind: Int, val target: KineticTypographyActivity) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        target.binding.textSurface.post(LineAnimationRunnable(target, value))
    }
}
