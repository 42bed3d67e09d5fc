package rocks.tommylee.apps.zen.ui.bookmark;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.transport.QuoteTransport;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

/**
 * The bookmark screen's observer of its view model's transports: each one opens the viewer.
 */
public final class QuoteTransportObserver implements Observer<Object> {

    public final BookmarkFragment bookmarkFragment;

    public QuoteTransportObserver(BookmarkFragment bookmarkFragment) {
        this.bookmarkFragment = bookmarkFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        final QuoteTransport _quoteTransport = (QuoteTransport) obj;

        // Every emission starts a new ViewerActivity, so the same value emitted twice
        // opens two screens.
        Intent intent = new Intent(bookmarkFragment.requireContext(), ViewerActivity.class);
        intent.putExtra("BUNDLE_QUOTE_TRANSPORTER", _quoteTransport);
        bookmarkFragment.startActivity(intent);
    }
}
