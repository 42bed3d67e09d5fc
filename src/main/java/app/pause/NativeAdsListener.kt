/*
 * Forwards each a() callback to the fragment so it requests a native ad.
 */
package app.pause

import s6.n_2

class NativeAdsListener(val fragment: PauseFragment) : n_2.a_2() {
    override fun a() {
        fragment.loadAds()
    }
}
