package app.share;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import ng.l_2;

/**
 * Reports the outcome of a pixel copy: the failure callback gets whether it
 * failed, and on success the callback gets the copied bitmap.
 */
public final class BitmapCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final l_2 failureCallback;
    public final l_2 callback;
    public final Bitmap bitmap;

    public BitmapCopyListener(
        final l_2 failureCallback,
        final l_2 callback,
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
            failureCallback.C(false); // No error.
            callback.C(bitmap);
        } else {
            failureCallback.C(true);
            po.a_2.a("Error caught while generating bitmap for sharing: " + copyResult);
        }
    }
}
