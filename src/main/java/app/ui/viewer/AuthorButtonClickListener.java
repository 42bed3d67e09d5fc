/*
 * Builds and shows an author sheet on each tap. The sheet gets the fragment's context, the author
 * of the view model's current quote, and an AuthorObserver on the same fragment as its selection
 * listener, with its action button left visible.
 */
package app.ui.viewer;

import android.content.Context;
import android.view.View;

import app.ui.listeners.AuthorBottomSheet;
import rocks.tommylee.apps.maruneko.model.AuthorUiModel;
import rocks.tommylee.apps.maruneko.model.QuoteUiModel;

/**
 * The quote page's author button (moved out of app/cache/ClickListener): opens the author sheet
 * for the quote on the page; its quotes button opens the author's quotes.
 */
public final class AuthorButtonClickListener implements View.OnClickListener {
    public final ViewerSingleFragment fragment;

    public AuthorButtonClickListener(ViewerSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
                ViewerSingleFragment singleFragment = this.fragment;

                og.j.f("this$0", singleFragment);
                AuthorBottomSheet bottomSheet = new AuthorBottomSheet();
                Context _context = singleFragment.requireContext();
                og.j.e("requireContext()", _context);
                bottomSheet.m(_context);
                // The current quote may not be set yet; the sheet then gets a null author rather
                // than failing.
                QuoteUiModel _quote = singleFragment.getViewModel().getCurrentQuote().getValue();
                AuthorUiModel _author = _quote != null ? _quote.getAuthor() : null;
                AuthorObserver listener = new AuthorObserver(singleFragment);
                bottomSheet.setAuthor(_author);
                bottomSheet.setOnAuthorSelected(listener);
                bottomSheet.setHideActionButton(false);
                bottomSheet.n();
    }
}
