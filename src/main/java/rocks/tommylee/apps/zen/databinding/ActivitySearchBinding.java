/*
 * Binds activity_search: a LinearLayout root with close and retry buttons, an empty-state layout,
 * a loading bar, two RecyclerViews, a SearchView and an initial text. Unlike the other bindings
 * here, inflate takes only the inflater and always inflates with no parent, so it never attaches
 * the root. bind checks the eight children in field order and constructs the binding only when all
 * of them exist. Otherwise it throws NullPointerException naming the first missing id: with
 * button_close present and button_retry absent, the message names button_retry.
 */
package rocks.tommylee.apps.zen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rocks.tommylee.apps.zen.R;

/**
 * View binding of activity_search.
 */
public class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAuthors;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textInitial;

  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonClose,
      @NonNull Button buttonRetry, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewAuthors, @NonNull SearchView searchView,
      @NonNull TextView textInitial) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonRetry = buttonRetry;
    this.layoutEmpty = layoutEmpty;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.recyclerViewAuthors = recyclerViewAuthors;
    this.searchView = searchView;
    this.textInitial = textInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate returns the layout root itself, which bind then casts to
    // LinearLayout.
    return bind(inflater.inflate(R.layout.activity_search, null, false));
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing goes into the exception.
    int id;
    // Each id assignment comes before its lookup, so after a break id holds the first missing
    // view, and the views after it are not looked up.
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }
      id = R.id.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.recycler_view_authors;
      RecyclerView recyclerViewAuthors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAuthors == null) {
        break missingId;
      }
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.text_initial;
      TextView textInitial = ViewBindings.findChildViewById(rootView, id);
      if (textInitial == null) {
        break missingId;
      }
      // recyclerView and recyclerViewAuthors have the same type and are matched to the constructor
      // only by position, so swapping them here would swap the fields.
      return new ActivitySearchBinding((LinearLayout) rootView, buttonClose, buttonRetry,
          layoutEmpty, loadingBar, recyclerView, recyclerViewAuthors, searchView, textInitial);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
