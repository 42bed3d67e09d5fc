/*
 * Binds a fixed state value to a BottomSheetBehavior, so that each call to a passes that state to
 * the behavior's C method and reports true.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import r0.j;

public final class BottomSheetDismissListener implements j {
    public final BottomSheetBehavior<?> behavior;
    public final int state;

    public BottomSheetDismissListener(BottomSheetBehavior<?> behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
        // The view argument is ignored, so every call sends the same stored state.
        this.behavior.C(this.state);
        return true;
    }
}
