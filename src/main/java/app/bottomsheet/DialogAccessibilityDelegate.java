/*
 * Accessibility delegate for a b_2 dialog, driven by the dialog's C flag. While C is set, the node
 * offers the dismiss action and is marked dismissable, and performing that action cancels the
 * dialog. Otherwise the node is not dismissable and every action falls through to the base class.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

public final class DialogAccessibilityDelegate extends q0.a_2 {
    public final com.google.android.material.bottomsheet.b_2 dialog;

    public DialogAccessibilityDelegate(com.google.android.material.bottomsheet.b_2 dialog) {
        this.dialog = dialog;
    }

    // 1048576 is the dismiss accessibility action.
    @Override
    public final void d(View host, r0.f info) {
        // The default node setup runs first, so the dismiss settings below override whatever it
        // set.
        this.a.onInitializeAccessibilityNodeInfo(host, info.a);
        if (this.dialog.C) {
            info.a(1048576);
            info.a.setDismissable(true);
            return;
        }
        info.a.setDismissable(false);
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        if (action == 1048576) {
            com.google.android.material.bottomsheet.b_2 dialog = this.dialog;
            if (dialog.C) {
                dialog.cancel();
                return true;
            }
        }
        // This handles any other action, and also dismiss while C is false.
        return super.g(host, action, args);
    }
}
