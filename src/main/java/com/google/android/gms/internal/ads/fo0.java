package com.google.android.gms.internal.ads;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of koan_fragment; KoanFragment makes it from the holder kind it passes, the root
 * (x) and the recycler_view list (y).
 */
public class fo0 implements ViewBinding {
  /** The holder kind the caller passes; no view depends on it. */
  public final int w;

  @NonNull
  public final View x;

  @NonNull
  public final View y;

  public fo0(int w, @NonNull View x, @NonNull View y) {
    this.w = w;
    this.x = x;
    this.y = y;
  }

  @Override
  @NonNull
  public View getRoot() {
    return x;
  }
}
