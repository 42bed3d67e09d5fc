/*
 * Turns a view click into a call of the stored function, passing the position fixed at
 * construction.
 */
package app.search;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PositionClickListener implements View.OnClickListener {

    public final Function1 listener;

    public final int position;

    public PositionClickListener(final int position, final Function1 listener) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final Function1 listener = this.listener;
        // The int position is autoboxed to an Integer, because Function1.invoke takes an Object.
        listener.invoke(this.position);
    }
}
