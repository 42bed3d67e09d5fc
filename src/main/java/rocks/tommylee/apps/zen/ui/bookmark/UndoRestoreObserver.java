package rocks.tommylee.apps.zen.ui.bookmark;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.s9_2;

import app.util2.ValueHolder;
import bookmark.BookmarkQuoteAdapter;
import bookmark.BookmarkUndoData;
import kotlin.jvm.internal.Intrinsics;

/**
 * The bookmark screen's observer of an undone removal: puts the quote back into the list at its
 * old index, once: a view made again gets the undo as already handled.
 */
public final class UndoRestoreObserver implements Observer<ValueHolder<BookmarkUndoData>> {

    public final BookmarkFragment fragment;

    public UndoRestoreObserver(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ValueHolder<BookmarkUndoData> event) {
        final BookmarkUndoData data = event.getValueIfNotConsumed();
        if (data == null) return;
        // Hidden before the insert because the list is about to hold at least one
        // item.
        fragment.setEmptyViewHidden(true);
        int index = data.getIndex();
        BookmarkQuoteAdapter adapter = fragment.getAdapter();
        adapter.getData().add(index, data.getData());
        // With a header layout adapter positions are shifted by one, so index 2 is
        // notified as position 3.
        int position = index + (adapter.hasHeaderLayout() ? 1 : 0);
        adapter.notifyItemRangeInserted(position, 1);
        // Going from empty to a single item also redraws the whole list.
        if (adapter.getData().size() == 1) {
            adapter.notifyDataSetChanged();
        }
        // Only an item put back at index 0 scrolls the list to the top.
        if (data.getIndex() == 0) {
            s9_2 backing = fragment.getBinding();
            Intrinsics.checkNotNull(backing);
            RecyclerView recyclerView = (RecyclerView) backing.A;
            recyclerView.scrollToPosition(0);
        }
    }
}
