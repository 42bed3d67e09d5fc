// The name under which the project's ads helper uses the Mobile Ads stand-in's AdSize.
package adsize

typealias BannerSize = com.google.android.gms.ads.AdSize
