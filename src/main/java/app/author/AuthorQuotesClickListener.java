/*
 * Handles taps in the author list. It reads the AuthorEntity at the tapped position, packs its
 * author id into a QuoteTransport and starts ViewerActivity with that transport under the
 * BUNDLE_QUOTE_TRANSPORTER extra.
 */
package app.author;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.author.adapter.AuthorEntity;
import app.transport.QuoteTransport;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

/** Opens the tapped author's quotes in the viewer (moved out of ZenCallbackAdapter). */
public final class AuthorQuotesClickListener implements OnItemClickListener {

    public final AuthorFragment authorFragment;

    public AuthorQuotesClickListener(AuthorFragment authorFragment) {
        this.authorFragment = authorFragment;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast requires the adapter's data to hold only AuthorEntity items, and position
        // indexes that list directly.
        AuthorEntity entity = (AuthorEntity) adapter.getData().get(position);
        Intent intent = new Intent(authorFragment.getContext(), ViewerActivity.class);
        // A null entry falls back to author id 1.
        int authorId = entity != null ? entity.getAuthorId() : 1;
        // The first argument is fixed at 1 on every tap; only the author id varies.
        QuoteTransport transport = new QuoteTransport(1, authorId);
        intent.putExtra("BUNDLE_QUOTE_TRANSPORTER", transport);
        authorFragment.startActivity(intent);
    }
}
