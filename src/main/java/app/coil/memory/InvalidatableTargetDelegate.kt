/*
 * Forwards load events to a DrawableCallback target, first marking the start bitmap, or a
 * successful bitmap result, as not valid in the reference counter. Results are shown directly when
 * the request has no transition or the target can't run one. Otherwise the transition runs on the
 * target, between start and finish calls on the delegate counter.
 */
package app.coil.memory

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import events.DelegateCounter
import imagerequest.ErrorResult
import imagerequest.SuccessResult
import imaging.ReferenceCounter
import transition.NoneTransition
import transition.TransitionTarget
import ui.image.DrawableCallback

/** A [TargetDelegate] that marks the bitmaps it shows as not valid in the [ReferenceCounter]. */
internal class InvalidatableTargetDelegate(
    private val target: DrawableCallback,
    private val referenceCounter: ReferenceCounter,
    private val delegateCounter: DelegateCounter
) : TargetDelegate() {

    override fun getTarget() = target

    override fun onStart(placeholder: Drawable?, bitmap: Bitmap?) {
        // A null start bitmap skips the counter, and the placeholder is shown either way.
        bitmap?.let { referenceCounter.setValid(it, false) }
        target.showPlaceholder(placeholder)
    }

    override suspend fun onSuccess(result: SuccessResult) {
        (result.drawable as? BitmapDrawable)?.bitmap?.let { referenceCounter.setValid(it, false) }

        if (result.request.transition === NoneTransition || target !is TransitionTarget) {
            target.showResource(result.drawable)
        } else {
            delegateCounter.start(result.request)
            // A null transition skips this call, but start and finish still run.
            result.request.transition?.transition(target, result)
            delegateCounter.finish(result.request)
        }
    }

    override suspend fun onError(result: ErrorResult) {
        if (result.request.transition === NoneTransition || target !is TransitionTarget) {
            target.showError(result.drawable)
        } else {
            delegateCounter.start(result.request)
            result.request.transition?.transition(target, result)
            delegateCounter.finish(result.request)
        }
    }
}
