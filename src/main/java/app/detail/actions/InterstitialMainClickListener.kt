/*
 * On click, asks the MainActivity's ads object to show an interstitial under the INTER_MAIN key,
 * passing 3 and a DetailSaveAction for the fragment as the callback.
 */
package app.detail.actions

import android.view.View
import com.melriza.app.nav.detail.DetailFragment
import com.melriza.app.ui.MainActivity

class InterstitialMainClickListener(private val fragment: DetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ads = (fragment.activity as MainActivity).ads
        ads.showInterstitial(fragment.activity as MainActivity, 3, "INTER_MAIN", DetailSaveAction(fragment) as () -> Unit)
    }
}
