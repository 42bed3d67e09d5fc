// Stand-in for Google Mobile Ads' AdSize: a banner's width and height in dp.
package com.google.android.gms.ads;

public class AdSize {
  public static final AdSize INVALID = new AdSize(0, 0);

  private final int width;
  private final int height;
  /** Set by the app's adaptive size helper: the banner spans the container's width. */
  public boolean fullWidth;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
