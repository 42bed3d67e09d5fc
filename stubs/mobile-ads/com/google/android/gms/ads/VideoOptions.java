// Stand-in for Google Mobile Ads' VideoOptions and its Builder (no video is ever played).
package com.google.android.gms.ads;

public class VideoOptions {
  private VideoOptions() {}

  public static class Builder {
    public VideoOptions build() {
      return new VideoOptions();
    }
  }
}
