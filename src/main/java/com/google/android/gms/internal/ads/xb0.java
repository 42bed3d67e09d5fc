package com.google.android.gms.internal.ads;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of load_state_view; SearchLoadStateAdapter makes it from the root (w), the
 * load_state_errorMessage text (y), the load_state_progress bar (z) and the load_state_retry
 * button (x).
 */
public class xb0 implements ViewBinding {
  @NonNull
  public final View w;

  @NonNull
  public final View x;

  @NonNull
  public final View y;

  @NonNull
  public final View z;

  public xb0(@NonNull View w, @NonNull View y, @NonNull View z, @NonNull View x) {
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  @NonNull
  public View getRoot() {
    return w;
  }
}
