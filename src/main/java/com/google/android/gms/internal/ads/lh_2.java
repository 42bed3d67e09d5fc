package com.google.android.gms.internal.ads;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of existential_corner_fragment; QuoteDetailFragment makes it from the root (w) and
 * the refresh button (x).
 */
public class lh_2 implements ViewBinding {
  @NonNull
  public final View w;

  @NonNull
  public final View x;

  public lh_2(@NonNull View w, @NonNull View x) {
    this.w = w;
    this.x = x;
  }

  @Override
  @NonNull
  public View getRoot() {
    return w;
  }
}
