/*
 * Stores a loaded interstitial in AdManager and re-enables interstitials through AdConfig's flag.
 */
package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

class AdLoadedSetter(private val adManager: AdManager) : (InterstitialAd) -> Unit {
    override fun invoke(ad: InterstitialAd) {
        adManager.loadedAd = ad
        AdConfig.interstitialEnabled = true
    }
}
