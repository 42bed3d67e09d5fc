package com.google.android.gms.internal.ads;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of author_fragment; AuthorFragment makes it from the root (w), the author_grid
 * list (x) and the fab_search button (y).
 */
public class qc1 implements ViewBinding {
  @NonNull
  public final View w;

  @NonNull
  public final View x;

  @NonNull
  public final View y;

  public qc1(@NonNull View w, @NonNull View x, @NonNull View y) {
    this.w = w;
    this.x = x;
    this.y = y;
  }

  @Override
  @NonNull
  public View getRoot() {
    return w;
  }
}
