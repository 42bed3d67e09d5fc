/*
 * Keeps a BottomSheetBehavior and a shouldHide flag in final fields that are set once by the
 * constructor, and declares no methods of its own.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j9.r;

public final class BottomSheetStateCallback implements r.a_2 {
    public final BottomSheetBehavior<?> behavior;
    public final boolean shouldHide;

    public BottomSheetStateCallback(BottomSheetBehavior<?> behavior, boolean shouldHide) {
        this.behavior = behavior;
        this.shouldHide = shouldHide;
    }
}
