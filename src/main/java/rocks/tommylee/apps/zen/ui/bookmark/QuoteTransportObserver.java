package rocks.tommylee.apps.zen.ui.bookmark;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.transport.QuoteTransport;
import app.util2.ValueHolder;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

/**
 * The bookmark screen's observer of its view model's transports: each one opens the viewer once;
 * a view made again gets the last one as already handled.
 */
public final class QuoteTransportObserver implements Observer<ValueHolder<QuoteTransport>> {

    public final BookmarkFragment bookmarkFragment;

    public QuoteTransportObserver(BookmarkFragment bookmarkFragment) {
        this.bookmarkFragment = bookmarkFragment;
    }

    @Override
    public final void onChanged(ValueHolder<QuoteTransport> event) {
        final QuoteTransport _quoteTransport = event.getValueIfNotConsumed();
        if (_quoteTransport == null) return;

        // Every new emission starts a new ViewerActivity.
        Intent intent = new Intent(bookmarkFragment.requireContext(), ViewerActivity.class);
        intent.putExtra("BUNDLE_QUOTE_TRANSPORTER", _quoteTransport);
        bookmarkFragment.startActivity(intent);
    }
}
