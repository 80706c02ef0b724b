/*
 * A click listener that shows the main interstitial, then hands a MoreNavAction for the fragment
 * to it.
 */
package app.home

import android.view.View
import com.melriza.app.ui.MainActivity

class InterstitialClickListener(val fragment: ContentListFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.activity as MainActivity).ads.showInterstitial(fragment.activity as MainActivity, 1, "INTER_MAIN", MoreNavAction(fragment))
    }
}
