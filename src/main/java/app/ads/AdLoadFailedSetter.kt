/*
 * Load callback that stores the given interstitial as AdManager's cached ad.
 */
package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

class AdLoadFailedSetter(private val adManager: AdManager) : (InterstitialAd) -> Unit {
    override fun invoke(ad: InterstitialAd) {
        adManager.loadedAd = ad
    }
}
