/*
 * Singleton action that sets AdConfig.interstitialEnabled back to true, allowing interstitials
 * again.
 */
package app.ads

object ResetAdFlag : () -> Unit {
    override fun invoke() {
        AdConfig.interstitialEnabled = true
    }
}
