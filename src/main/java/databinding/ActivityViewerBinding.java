/*
 * Inflates activity_viewer and binds nine child views. The options head button and the pager go to
 * the ViewerBinding superclass, and the other seven go to fields here. bind looks the views up in
 * a fixed order, head button and pager first, and throws NullPointerException naming the first id
 * not found. The pager ends up in two fields of this object: viewPager from the superclass and
 * viewpager here, both referring to the same ViewPager2. getRoot narrows the inherited root to
 * CoordinatorLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nambimobile.widgets.efab.FabOption;
import rocks.tommylee.apps.zen.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * View binding of activity_viewer.
 */
public class ActivityViewerBinding extends databinding.ViewerBinding {
  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final FloatingActionButton fabFullscreen;

  @NonNull
  public final FloatingActionButton fabPin;

  @NonNull
  public final FabOption fabSpeak;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final ProgressBar screenProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the same ViewPager2 as the inherited viewPager field, so changing the pager through
   * either name affects both.
   */
  @NonNull
  public final ViewPager2 viewpager;

  public ActivityViewerBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fabQuoteOptionsHead, @NonNull ViewPager2 viewPager, @NonNull FrameLayout adBannerContainer, @NonNull FloatingActionButton fabFullscreen, @NonNull FloatingActionButton fabPin, @NonNull FabOption fabSpeak, @NonNull ScrollingPagerIndicator pageIndicator, @NonNull ProgressBar screenProgressBar, @NonNull Toolbar toolbar) {
    // The superclass takes the root, head button and pager, so code reading this object as a
    // ViewerBinding sees the same button and pager held here.
    super(rootView, fabQuoteOptionsHead, viewPager);
    this.adBannerContainer = adBannerContainer;
    this.fabFullscreen = fabFullscreen;
    this.fabPin = fabPin;
    this.fabSpeak = fabSpeak;
    this.pageIndicator = pageIndicator;
    this.screenProgressBar = screenProgressBar;
    this.toolbar = toolbar;
    this.viewpager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The cast cannot fail because the constructor only accepts a CoordinatorLayout as the root it
    // passes up.
    return (CoordinatorLayout) rootView;
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. When attachToParent is set, the root is added to parent before bind,
    // and bind finds the children by id the same way in both cases.
    View root = inflater.inflate(R.layout.activity_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewerBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing goes into the exception.
    int id;
    // Lookups run in constructor order. If both fab_pin and toolbar were missing, id would still
    // be fab_pin when the block breaks, and only that name is reported.
    missingId: {
      id = R.id.fab_quote_options_head;
      FloatingActionButton fabQuoteOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (fabQuoteOptionsHead == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ad_banner_container;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.fab_fullscreen;
      FloatingActionButton fabFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fabFullscreen == null) {
        break missingId;
      }

      id = R.id.fab_pin;
      FloatingActionButton fabPin = ViewBindings.findChildViewById(rootView, id);
      if (fabPin == null) {
        break missingId;
      }

      // fab_speak is bound as a FabOption, so a view of another type under this id fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.fab_speak;
      FabOption fabSpeak = ViewBindings.findChildViewById(rootView, id);
      if (fabSpeak == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.screen_progress_bar;
      ProgressBar screenProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (screenProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityViewerBinding((CoordinatorLayout) rootView, fabQuoteOptionsHead, viewPager, adBannerContainer, fabFullscreen, fabPin, fabSpeak, pageIndicator, screenProgressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
