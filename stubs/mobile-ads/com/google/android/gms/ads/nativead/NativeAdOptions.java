// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Unlike Mobile Ads, only video options are kept, with no ad-choices or media-aspect settings.
 */
public class NativeAdOptions {
  private final VideoOptions videoOptions;

  private NativeAdOptions(VideoOptions videoOptions) {
    this.videoOptions = videoOptions;
  }

  public VideoOptions getVideoOptions() {
    return videoOptions;
  }

  public static class Builder {
    private VideoOptions videoOptions;

    public Builder setVideoOptions(VideoOptions options) {
      videoOptions = options;
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions(videoOptions);
    }
  }
}
