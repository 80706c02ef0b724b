/*
 * Chooses how a detail download starts on click. A stored INAPP_OK value of "true" downloads in
 * purchased mode. A configured in-app id starts a subscription flow instead. Otherwise the
 * download runs in free mode.
 */
package app.detail.actions

import android.app.Activity
import android.util.Log
import android.view.View
import app.ads.AdConfig
import app.ads.BillingHolder
import app.ui.UiHelper
import com.melriza.app.nav.detail.DetailFragment
import kotlin.jvm.internal.Ref
import unnamed.DownloadMode

class PurchaseClickListener(
    private val fragment: DetailFragment,
    private val purchaseHolder: BillingHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val act = fragment.requireActivity()
        if (UiHelper.getPref(act, "INAPP_OK") == "true") {
            Log.e("XXXXIAA", "1")
            fragment.viewModel.download(fragment.requireActivity(), DownloadMode.PURCHASED)
        } else {
            Log.e("XXXXIAA", "2")
            if (AdConfig.inAppId != "") {
                val b = purchaseHolder
                Log.e("XXX", "subscribe")
                // Without a billing client, the click does nothing.
                val bill = b.billing ?: return
                // The subscription runs against the holder's context, which must be an Activity or
                // the cast throws.
                val activity = b.context as Activity
                bill.subscribe(activity, AdConfig.subKey)
            } else {
                fragment.viewModel.download(fragment.requireActivity(), DownloadMode.FREE)
            }
        }
    }
}
