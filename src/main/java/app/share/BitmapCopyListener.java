package app.share;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports the outcome of a pixel copy: the failure callback gets whether it
 * failed, and on success the callback gets the copied bitmap.
 */
public final class BitmapCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final Function1<Boolean, Unit> failureCallback;
    public final Function1<Bitmap, Unit> callback;
    public final Bitmap bitmap;

    public BitmapCopyListener(
        final Function1<Boolean, Unit> failureCallback,
        final Function1<Bitmap, Unit> callback,
        final Bitmap bitmap) {
        this.failureCallback = failureCallback;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(final int copyResult) {
        // PixelCopy reports success as 0; any other code takes the failure branch.
        if (copyResult == 0) {
            // The failure callback is cleared before the bitmap is delivered; on failure the
            // bitmap is never passed on.
            failureCallback.invoke(false); // No error.
            callback.invoke(bitmap);
        } else {
            failureCallback.invoke(true);
            po.a_2.a("Error caught while generating bitmap for sharing: " + copyResult);
        }
    }
}
