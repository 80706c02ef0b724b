/*
 * On click, asks the MainActivity's ads object to show an interstitial under the INTER_MAIN key,
 * passing 1 and a MoreNavAction for the fragment as the callback.
 */
package app.detail.actions

import android.view.View
import com.melriza.app.nav.detail.DetailFragment
import com.melriza.app.ui.MainActivity

class InterstitialOneClickListener(private val fragment: DetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ads = (fragment.activity as MainActivity).ads
        ads.showInterstitial(fragment.activity as MainActivity, 1, "INTER_MAIN", MoreNavAction(fragment) as () -> Unit)
    }
}
