/*
 * Hands each animated float from a ValueAnimator to the n method of the behavior's h_2 object, and
 * skips the update whenever h_2 is null.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior<?> behavior;

    public BottomSheetAnimationListener(BottomSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast assumes the animator yields Float values, as a float animator does; an int
        // animator would throw ClassCastException here.
        float animatedValue = (float) animator.getAnimatedValue();
        q9.f shapeDrawable = this.behavior.h_2;
        if (shapeDrawable != null) {
            shapeDrawable.n(animatedValue);
        }
    }
}
