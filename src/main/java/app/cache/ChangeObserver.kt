/*
 * Passes an observed value to one of two UI handlers, chosen by the integer type given at
 * construction, and casts the bound object to match. Type 1 treats the value as a nullable
 * QuoteCardUiModel and puts it on the QuoteCard held in a DashboardFragment's binding. Type 3
 * treats the value as a nullable Professional for an UpgradeActivity and guards a thanks dialog
 * with the activity's isReady flag. Any other type does nothing.
 */
package app.cache

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import quotecard.QuoteCardUiModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.components.widget.QuoteCard
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity
import upgrade.ThanksDialogListener
import app.billing2.Professional

/**
 * Adapter for 'observe' method call.
 */
class ChangeObserver(private val type: Int, private val thisArg: Any) :
    Observer<Any?> {
    /**
     * Obtain result data to show in UI.
     */
    override fun onChanged(it: Any?) {
        // thisArg must be the class that the chosen branch casts to, or the cast throws
        // ClassCastException.
        when (type) {
            1 -> { // DashboardFragment
                val obj: DashboardFragment = thisArg as DashboardFragment
                val qc: QuoteCardUiModel? = it as QuoteCardUiModel?
                val currentQuote: QuoteCard = obj.binding.x as QuoteCard
                // The card is updated in a new scope on Dispatchers.Main, so setQuote runs on the
                // main thread; a null model is passed on as is.
                CoroutineScope(Dispatchers.Main).launch {
                    currentQuote.setQuote(qc)
                }
            }
            3 -> { // UpgradeActivity
                val obj: UpgradeActivity = thisArg as UpgradeActivity
                val entitlement: Professional? = it as Professional?
                // The thanks dialog is switched off: this condition is always false.
                if (entitlement?.isEntitled == true && false && !obj.isReady) {
                    // isReady is set before the dialog is built, so a later emission fails the
                    // guard and no second dialog is shown.
                    obj.isReady = true
                    // Show popup
                    val view: View = obj.layoutInflater.inflate(R.layout.dialog_thanks, null)
                    val btnClose = view.findViewById<LottieAnimationView>(R.id.trophy_animation_view)
                    // Tapping the trophy only replays its animation; it does not close the dialog.
                    btnClose.setOnClickListener { btnClose.playAnimation() }

                    val builder = f9.b_2(obj)
                    builder.a.r = view
                    builder.l(ThanksDialogListener(obj))
                    builder.a().show()
                }
            }
        }
    }
}
