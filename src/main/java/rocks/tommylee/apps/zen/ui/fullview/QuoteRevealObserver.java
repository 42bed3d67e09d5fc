/*
 * Fills the fragment's quote and author views whenever the observed quote changes. The quote
 * view's reveal animation is configured and started first, and the quote text is set after it; the
 * author name is then looked up and set on the author view.
 */
package rocks.tommylee.apps.zen.ui.fullview;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import databinding.FullViewBinding;
import og.j;
import rocks.tommylee.apps.maruneko.component.secretText.SecretTextView;
import rocks.tommylee.apps.maruneko.model.AuthorUiModel;
import rocks.tommylee.apps.maruneko.model.QuoteUiModel;

/**
 * Shows the quote with its letters revealed over three seconds, and its author (moved out of
 * app.pause.UiObserverDispatcher, kind 2).
 */
public final class QuoteRevealObserver implements Observer<QuoteUiModel> {
  public final FullViewFragment target;

  public QuoteRevealObserver(FullViewFragment target) {
    this.target = target;
  }

  @Override
  public final void onChanged(QuoteUiModel value) {
    // Stays null unless an author is found, so a missing author clears the author text.
    String authorName = null;
    FullViewFragment fragment = target;
    QuoteUiModel quote = value;
    j.f("this$0", fragment);
    FullViewBinding binding = fragment.getBinding();
    ((SecretTextView)binding.quoteText).setDuration(3000);
    FullViewBinding binding1 = fragment.getBinding();
    ((SecretTextView)binding1.quoteText).setIsVisible(true);
    FullViewBinding binding2 = fragment.getBinding();
    // The visible field and the animator are set directly on the view, besides setIsVisible above,
    // and then the animation starts.
    SecretTextView secretTextView = (SecretTextView)binding2.quoteText;
    secretTextView.visible = true;
    secretTextView.animator.start();
    FullViewBinding binding3 = fragment.getBinding();
    ((SecretTextView)binding3.quoteText).setText(quote != null ? quote.getContent() : null);
    FullViewBinding binding4 = fragment.getBinding();
    TextView authorView = (TextView)binding4.authorText;
    if (quote != null) {
      AuthorUiModel author = quote.getAuthor();
      if (author != null) {
        authorName = author.getAuthorName();
      }
    }
    // TextView treats a null text as empty, so the author line shows blank.
    authorView.setText(authorName);
  }
}
