/*
 * Stores the index of the most recently clicked dialog button or item in a shared AtomicInteger,
 * which the caller reads afterwards.
 */
package app.dispatch;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClickIndexListener implements DialogInterface.OnClickListener {
    public final AtomicInteger clicked;

    public ClickIndexListener(AtomicInteger clicked) {
        this.clicked = clicked;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        clicked.set(which);
    }
}
