package app.font;

import android.view.View;

/**
 * Registering it makes a view clickable while the tap has no effect.
 */
public final class FullViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Consumes the click without any action
    }
}
