/*
 * Decides, call by call, whether a slot gets an in-house promo banner, an AdMob banner or nothing,
 * and whether an AdMob interstitial appears before the caller's flow continues. loadBanner picks
 * the source from AdConfig.config and a random roll, handing promo slots to showBanner.
 * showInterstitial checks a roll, the network, showAds and two AdConfig flags, then either loads
 * an ad behind a splash dialog or shows the cached one through showLoadedAd. The instance keeps
 * loadedAd, adUnitId and lastInterType between calls. bannerEnabled and interstitialEnabled live
 * in AdConfig: they are cleared once an ad is shown or dismissed, and restored by the load
 * setters, ResetAdFlag or a timer task.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AppUtilsKt.isAppInstalled
import app.ads.AppUtilsKt.loadBanner
import app.ads.AppUtilsKt.openDeepLinkOrPlayStore
import app.ads.AppUtilsKt.openPlayStore
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.melriza.mcpe.mods.minecrap.minecarf.R
import java.util.Timer
import kotlin.random.Random

/**
 * The state below belongs to each instance: a second AdManager starts with no cached ad and the
 * default lastInterType, while the AdConfig flags are shared by all instances.
 */
class AdManager {
    /**
     * Starts as the main interstitial unit; showInterstitial overwrites it on every call before it
     * loads.
     */
    var adUnitId = AdConfig.config.interMain
    @JvmField
    var loadedAd: InterstitialAd? = null

    /**
     * Type of the previous showInterstitial call. It starts as INTER_SETTING, so a first
     * INTER_MAIN call already counts as a switch and triggers the reset of the cached ad and
     * flags.
     */
    var lastInterType: String = "INTER_SETTING"

    /** One timer thread for every cooldown, rather than a new thread per dismissal. */
    private val showFlagTimer by lazy { Timer() }
    /**
     * Fills viewGroup with a promo card for adsMeList[index]. Without a network connection it
     * changes nothing and runs no fallback. The loadBanner callers check that index is within
     * adsMeList before calling.
     */
    fun showBanner(context: Activity, viewGroup: ViewGroup, bannerSize: String, index: Int) {

        Log.e("xxxxx bannerme", "banner me")
        if (isNetworkConnected(context)) {
            // Tạo banner view và nạp nó vào activity
            viewGroup.removeAllViews()
            Log.e("xxxxx bannerme", "isNetworkConnected")
            // Only the exact string BANNER_SIZE_300_250 gets the large card with icon, large
            // image, name and description.
            val bannerView: View = if (bannerSize == "BANNER_SIZE_300_250") {
                Log.e("xxxxx bannerme", "BANNER_SIZE_300_250")
                LayoutInflater.from(context).inflate(R.layout.banner250, viewGroup, false).also {
                    loadBanner(
                        context,
                        AdConfig.config.adsMeList[index].icon,
                        it.findViewById(R.id.icon)
                    )
                    loadBanner(
                        context,
                        AdConfig.config.adsMeList[index].banner,
                        it.findViewById<ImageView>(R.id.banner)
                    )
                    it.findViewById<TextView>(R.id.appname)
                        .setText(AdConfig.config.adsMeList[index].appName)
                    it.findViewById<TextView>(R.id.desc)
                        .setText(AdConfig.config.adsMeList[index].desc)
                    // The card and its download button share one action: an installed package is
                    // opened through its link or the store, otherwise its store page. The entry is
                    // read again from AdConfig.config on each click.
                    it.findViewById<ConstraintLayout>(R.id.bn).setOnClickListener {
                        val url = AdConfig.config.adsMeList[index].linkOpen
                        val packageName =
                            AdConfig.config.adsMeList[index].packageName

                        if (isAppInstalled(context, packageName)) {
                            openDeepLinkOrPlayStore(context, url, packageName)
                        } else {
                            openPlayStore(context, packageName)
                        }

                    }
                    it.findViewById<Button>(R.id.dload).setOnClickListener {
                        val url = AdConfig.config.adsMeList[index].linkOpen
                        val packageName =
                            AdConfig.config.adsMeList[index].packageName

                        if (isAppInstalled(context, packageName)) {
                            openDeepLinkOrPlayStore(context, url, packageName)
                        } else {
                            openPlayStore(context, packageName)
                        }

                    }
                }
            } else {
                Log.e("xxxxx bannerme", "BANNER_SIZE_300_250 <")
                // Any other size string, BANNER_SIZE_320_100 included, gets this compact layout,
                // which has no large image.
                LayoutInflater.from(context).inflate(R.layout.banner50, viewGroup, false).also {
                    loadBanner(
                        context,
                        AdConfig.config.adsMeList[index].icon,
                        it.findViewById(R.id.icon50)
                    )
                    it.findViewById<TextView>(R.id.appname50)
                        .setText(AdConfig.config.adsMeList[index].appName)
                    it.findViewById<TextView>(R.id.desc5050)
                        .setText(AdConfig.config.adsMeList[index].desc)
                    // Same click handling as the large card, bound to the compact layout's ids.
                    it.findViewById<ConstraintLayout>(R.id.bn50).setOnClickListener {
                        val url = AdConfig.config.adsMeList[index].linkOpen
                        val packageName =
                            AdConfig.config.adsMeList[index].packageName

                        if (isAppInstalled(context, packageName)) {
                            openDeepLinkOrPlayStore(context, url, packageName)
                        } else {
                            openPlayStore(context, packageName)
                        }

                    }
                    it.findViewById<Button>(R.id.dload50).setOnClickListener {
                        val url = AdConfig.config.adsMeList[index].linkOpen
                        val packageName =
                            AdConfig.config.adsMeList[index].packageName

                        if (isAppInstalled(context, packageName)) {
                            openDeepLinkOrPlayStore(context, url, packageName)
                        } else {
                            openPlayStore(context, packageName)
                        }

                    }
                }
            }
            // The card was inflated without attaching, so it is added here, after removeAllViews
            // cleared the previous content.
            viewGroup.addView(bannerView)

        }
    }

    /**
     * Chooses what fills the slot for position indexBan. An indexBan inside indexBanner allows
     * only a promo. An indexBan past the end goes to AdMob when online with showAds set, or to a
     * randomly picked promo when showAds is off. callbacK is the fallback when nothing is placed,
     * and on the AdMob path it is passed on to BannerAdListener.
     */
    fun loadBanner(
        context: Activity,
        viewGroup: ViewGroup,
        bannerSize: String,
        banerType: String,
        indexBan: Int,
        callbacK: () -> Unit
    ) {

        // An in-range indexBan maps to an adsMeList position through indexBanner. If the promo
        // roll fails here, the slot is left as it is and callbacK runs.
        if (indexBan <= AdConfig.config.indexBanner.size - 1) {

            Log.e("xxxxx bannerme", "banner index")
            // Example: with indexBanner [2, 0], indexBan 1 gives adsMeList position 0.
            val index = AdConfig.config.indexBanner[indexBan].toInt()
            if (AdConfig.config.showAdsMe) {


                Log.e("xxxxx bannerme", "banner isShowADSme")
                // Both must hold: index inside adsMeList and a roll at or below the entry's
                // percent. Example: percent 40 with a roll of 55 fails and callbacK runs; percent
                // 100 always passes.
                if (index < AdConfig.config.adsMeList.size && Random.nextInt(1, 100) <= AdConfig.config.adsMeList[index].percent) {
                    // Random number from 1 to 99

                    Log.e("xxxxx bannerme", "banner indeOfAdsme")
                    showBanner(context, viewGroup, bannerSize, index)


                    // Returning here skips callbacK, so the caller's fallback does not run once
                    // the promo takes the slot.
                    return
                }
            }
            callbacK()


        } else {
            val callback = CallbackRunner(callbacK)

            // Offline, neither banner source is tried and the callback runs at once.
            if (isNetworkConnected(context)) {
                if (AdConfig.config.showAds) {
                    // An unknown size string gives a null AdSize, while the container lookup below
                    // treats it as the 50-high slot.
                    val adSize = when (bannerSize) {
                        "BANNER_SIZE_320_50" -> AdSize.BANNER
                        "BANNER_SIZE_300_250" -> AdSize.MEDIUM_RECTANGLE
                        "BANNER_SIZE_320_100" -> AdSize.LARGE_BANNER
                        else -> null
                    }
                    val bannerView: View = LayoutInflater.from(context)
                        .inflate(R.layout.baner, viewGroup, false)
                    viewGroup.removeAllViews()

                    // Xác định banner container dựa trên kích thước
                    val bannerContainer = bannerView.findViewById<LinearLayout>(
                        when (bannerSize) {
                            "BANNER_SIZE_300_250" -> R.id.baner_250
                            "BANNER_SIZE_320_100" -> R.id.baner_100
                            else -> R.id.baner_50
                        }
                    )

                    // A View that still has a parent cannot be added to another ViewGroup, so the
                    // chosen container is first detached from the inflated layout's R.id.p. The
                    // other containers are dropped along with that layout.
                    bannerView.findViewById<LinearLayout>(R.id.p).removeView(bannerContainer)

                    // Thêm banner vào viewGroup
                    viewGroup.addView(bannerContainer)


                    val adView = AdView(context)
                    adView.adUnitId =
                        if (banerType == "BANNER_MAIN") AdConfig.config.bannerMain else
                            AdConfig.config.bannerSetting
                    adView.setAdSize(adSize)
                    // The AdView goes into viewGroup beside the container, not inside it.
                    viewGroup.addView(adView)
                    adView.adListener = BannerAdListener(
                        callback,
                        viewGroup,
                        adView,
                        this,
                        context,
                        bannerSize
                    )
                    val adRequest = AdRequest.Builder()
                    adView.loadAd(adRequest.build())
                } else {
                    // With showAds off, a random indexBanner entry is tried as a promo instead of
                    // the fixed indexBan.
                    var indexof0Kangcii = 0
                    // Random.nextInt(0, n) needs n > 0; with one entry the index stays 0. The
                    // upper bound is exclusive, so n is the size: any entry can be picked.
                    if (AdConfig.config.indexBanner.size - 1 > 0)
                        indexof0Kangcii = Random.nextInt(0, AdConfig.config.indexBanner.size)
                    // This holds whenever indexBanner has entries. With an empty list, index 0
                    // fails the check, so the slot is cleared and the callback runs.
                    if (indexof0Kangcii <= AdConfig.config.indexBanner.size - 1) {

                        Log.e("xxxxx bannerme", "banner index")
                        val index = AdConfig.config.indexBanner[indexof0Kangcii].toInt()
                        if (AdConfig.config.showAdsMe) {


                            Log.e("xxxxx bannerme", "banner isShowADSme")
                            if (index < AdConfig.config.adsMeList.size && Random.nextInt(1, 100) <= AdConfig.config.adsMeList[index].percent) {
                                // Random number from 1 to 99

                                Log.e("xxxxx bannerme", "banner indeOfAdsme")
                                showBanner(context, viewGroup, bannerSize, index)


                                return
                            }
                        }


                    }

                    // Reached when no promo was placed: the slot is emptied and the fallback runs.
                    viewGroup.removeAllViews()
                    callback()

                }

            }
            else callback()
        }
    }

    /**
     * Shows an interstitial before continuing with callbacK, or continues at once. percent indexes
     * AdConfig.config.percent to get the chance of showing, and interType selects the ad unit.
     * callbacK runs after the ad is dismissed or fails to show, or right away when any check in
     * the early return fails.
     */
    fun showInterstitial(
        context: Activity,
        percent: Int,
        interType: String,
        callbacK: () -> Unit

    ) {
        // An index past the end of the list falls back to 100. Example: with the list [30, 100],
        // percent 0 gives 30, so a roll of 45 skips the ad; percent 5 gives 100, which every roll
        // from 1 to 99 passes.
        val percen =
            if (AdConfig.config.percent.size - 1 >= percent) AdConfig.config.percent[percent].toInt() else 100
        val randomValue = Random.nextInt(1, 100)
        Log.e("percent ", "$percent $percen $randomValue")
        // Random number from 1 to 99
        if (interType != lastInterType) {
            // On a change of type the cached ad is dropped and both flags are lifted, so the new
            // type starts without the other type's ad or cooldown.
            AdConfig.bannerEnabled = true
            AdConfig.interstitialEnabled = true

            loadedAd= null
        }

        if (interType == "INTER_SETTING") {
            adUnitId = AdConfig.config.interSetting
            lastInterType = "INTER_SETTING"
        } else {
            adUnitId = AdConfig.config.interMain
            lastInterType = "INTER_MAIN"
        }
        // showLoadedAd clears bannerEnabled when an ad is shown, and it stays false until the
        // timer task restores it, so here it acts as the interstitial cooldown.
        // interstitialEnabled stays false from dismissal until AdLoadedSetter or ResetAdFlag sets
        // it again.
        if (randomValue > percen || !(isNetworkConnected(context)) || (!AdConfig.config.showAds) || (!AdConfig.bannerEnabled) || (!AdConfig.interstitialEnabled)) return callbacK()
        // The splash dialog is built on every call that passes the checks, but it is only shown
        // while a new ad loads; on the cached path it is only dismissed.
        val dialogSplash = Dialog(context, R.style.DialogTheme)
        dialogSplash.setContentView(R.layout.splash_ac)
        if (loadedAd == null) {
            Log.e("show ", "show")
            // With percent 0 the ad loads without the splash dialog appearing.
            if (percent != 0) dialogSplash.show()
            // Once loaded, keep the ad and show it right away
            val interstitialLoaderCallback: (InterstitialAd) -> Unit = { ad ->
                loadedAd = ad
                showLoadedAd(
                    context,
                    {
                        // Dismissal and a failed show both close the splash and continue.
                        // onAdShowed only closes the splash and leaves callbacK for the later
                        // dismissal.
                        dialogSplash.dismiss()
                        callbacK()
                    },
                    {
                        dialogSplash.dismiss()
                        callbacK()
                    },
                    { dialogSplash.dismiss() }
                )
            }
            // Loads from the adUnitId chosen above. The load callback gets the manager, a
            // dismiss-then-continue action and the lambda above.
            InterstitialAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(
                    this,
                    DismissThenCallback(dialogSplash, callbacK),
                    interstitialLoaderCallback
                )
            )
        } else {
            // A cached ad is shown at once. A failed show and a dismissal both end by dismissing
            // the splash and running callbacK.
            showLoadedAd(
                context,
                DismissThenRetry(dialogSplash, callbacK),
                DismissThenClose(dialogSplash, callbacK),
                DismissOnly(dialogSplash)
            )
        }
    }

    /**
     * Shows the cached interstitial: action runs on a failed show, action1 on dismissal and
     * action2 once the ad appears. After a dismissal or a failed show, a replacement is loaded
     * from AdConfig.config.interMain, whatever adUnitId currently holds.
     */
    fun showLoadedAd(
        activity: Activity,
        action: () -> Unit,
        action1: () -> Unit,
        action2: () -> Unit
    ) {
        if (loadedAd != null) {
            // The callback is attached before show so that every full-screen event reaches it.
            loadedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("MainActivity", "Ad was dismissed.")
                    loadedAd = null // Reset ad reference
                    action1()
                    // Interstitials stay blocked from here until the replacement load re-enables
                    // them through AdLoadedSetter or ResetAdFlag.
                    AdConfig.interstitialEnabled = false
                    // Load a new ad
                    val adLoadedSetter = AdLoadedSetter(
                        this@AdManager
                    )
                    InterstitialAd.load(
                        activity,
                        AdConfig.config.interMain,
                        AdRequest.Builder().build(),
                        InterstitialLoadCallback(
                            this@AdManager,
                            ResetAdFlag,
                            adLoadedSetter
                        )
                    )
                    // bannerEnabled, cleared when the ad was shown, returns after timeShow seconds
                    // on the shared timer thread. Example: timeShow 30 schedules the task 30000 ms
                    // ahead.
                    showFlagTimer.schedule(
                        ResetShowFlagTask(),
                        AdConfig.config.timeShow * 1000L
                    )
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("MainActivity", "Ad failed to show.")
                    loadedAd = null // Reset ad reference
                    action()
                    // Load a new ad
                    val adLoadFailedSetter = AdLoadFailedSetter(
                        this@AdManager
                    )
                    // This replacement is stored through AdLoadFailedSetter, which leaves
                    // interstitialEnabled as it is.
                    InterstitialAd.load(
                        activity,
                        AdConfig.config.interMain,
                        AdRequest.Builder().build(),
                        InterstitialLoadCallback(
                            this@AdManager,
                            NoOpAction.INSTANCE as () -> Unit,
                            adLoadFailedSetter
                        )
                    )
                    // A failed show lifts the cooldown at once instead of waiting for the timer.
                    AdConfig.bannerEnabled = true
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("MainActivity", "Ad showed fullscreen content.")
                    action2()
                }
            }
            loadedAd?.show(activity)
            // Cleared right after show is requested. This blocks further interstitials in
            // showInterstitial until a failed show or the timer after dismissal sets it again.
            AdConfig.bannerEnabled = false
        } else {
            // No action runs here, so a caller waiting on one of them gets no continuation.
            Toast.makeText(activity, "Ad wasn't loaded.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * True only when an active network exists and reports itself connected. Querying
     * ConnectivityManager needs the ACCESS_NETWORK_STATE permission.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }


}
