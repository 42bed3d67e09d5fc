/*
 * Click handler that cancels the dialog only while the dialog's C flag is set, the dialog is
 * showing and its cached theme boolean D is true.
 */
package app.bottomsheet;

import android.content.res.TypedArray;
import android.view.View;

public final class OutsideTouchListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.b_2 dialog;

    public OutsideTouchListener(com.google.android.material.bottomsheet.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.C && dialog.isShowing()) {
            // E records that D has been read, so the styled attribute is looked up at most once
            // per dialog; D defaults to true when the theme leaves it unset.
            if (!dialog.E) {
                TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{16843611});
                dialog.D = obtainStyledAttributes.getBoolean(0, true);
                // Recycling comes after the read, because the TypedArray must not be used once it
                // is returned.
                obtainStyledAttributes.recycle();
                dialog.E = true;
            }
            if (dialog.D) {
                dialog.cancel();
            }
        }
    }
}
