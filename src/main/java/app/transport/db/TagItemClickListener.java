package app.transport.db;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.share2.ViewerContract;
import app.transport.QuoteTransport;
import app.transport.TransportType;
import rocks.tommylee.apps.zen.ui.tag.TagActivity;

/**
 * A tap on a quote of the tag list (kind 4, target TagActivity) opens the viewer on the list that
 * the tag search saved under "tag_search", at the tapped position.
 */
public final class TagItemClickListener implements OnItemClickListener {
    public final int kind;
    public final Object target;

    public TagItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TagActivity activity = (TagActivity) target;
        QuoteTransport transport = new QuoteTransport(TransportType.TAG_SEARCH.ordinal(), 0, java.util.Collections.emptyList(), position);
        activity.startActivity(new ViewerContract().createIntent(activity, transport));
    }
}
