/*
 * Shows one item passed in the arguments bundle under "data" and "tag", with two banner ads, a
 * detail load gated by a permission request, optional subscription billing, click listeners and a
 * list of related items. The item and tag are copied into companion fields so that listeners in
 * other classes can read them through static getters. The screen can navigate to itself, so each
 * new instance overwrites those fields and onResume writes them back when an earlier instance
 * returns. The tag decides which list observer observeData attaches.
 */
package com.melriza.app.nav.detail

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.melriza.app.model.entity.Toltal
import com.melriza.app.ui.MainActivity
import com.melriza.mcpe.mods.minecrap.minecarf.R
import app.ads.AdConfig
import app.ads.BillingHolder
import app.ads.BillingListener
import app.ui.UiHelper
import app.model.base.JsonModel
import app.model.adapter.ItemEventListener
import common.app.base.annotation.ItemLayout
import common.app.base.core.BaseFragment
import common.app.databinding.DetailBinding
import common.app.feature.AppConfig
import common.app.feature.adapter.ModAdapter
import app.ui.click.IdHolder
import app.detail.actions.AddonsObserver
import app.detail.actions.DetailBackClickListener
import app.detail.actions.DownloadViewModel
import app.detail.actions.GuideClickListener
import common.app.feature.screen.actions.HelpClickListener
import app.detail.actions.InstallClickListener
import app.detail.actions.InterstitialMainClickListener
import app.detail.actions.InterstitialOneClickListener
import app.detail.actions.ModsObserver
import app.detail.actions.PurchaseClickListener
import app.favorite.FavoriteViewModel
import app.home.HomeDataViewModel
import app.ui.recent.observer.RecentViewModel
import com.limerse.iap.IapConnector
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

@ItemLayout(R.layout.detail_fragment)
class DetailFragment : BaseFragment<DetailBinding, DownloadViewModel>() {

    /**
     * detailModel's loading flag and dao give the favorite state, listModel supplies the related
     * lists, and recentModel records each opened item.
     */
    val detailModel: FavoriteViewModel by inject()
    val listModel: HomeDataViewModel by inject()
    val recentModel: RecentViewModel by inject()

    /**
     * Static state is shared by every DetailFragment instance, and the last one to write it wins.
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var data: Toltal
        lateinit var keytag: String
        lateinit var v: DownloadViewModel
        @JvmStatic fun getCurrentData() = data
        // The item shown, as the Java listeners read it.
        @JvmField var currentData: Toltal? = null
        @JvmStatic fun getCurrentKeytag() = keytag
        @JvmStatic fun getCurrentViewModel() = v
    }

    /**
     * Created at the end of onViewCreated, so reading it before then throws.
     */
    lateinit var adapterMod: ModAdapter

    override fun onResume() {
        super.onResume()
        IdHolder.cachedId = 1
        Log.e("onResume detail", IdHolder.cachedId.toString())
        // Shown again after Back from another detail: the shared fields and the heart follow
        // this screen's own item again.
        data = arguments?.getSerializable("data") as Toltal
        currentData = data
        keytag = arguments?.getString("tag") as String
        v = viewModel
        // loading becomes true when the dao already counts a row with this item's id.
        detailModel.loading.value = detailModel.dao.countById(data.id) > 0
    }

    override fun onViewCreated() {

        var activity = this.activity as MainActivity;
        val ads = activity.ads;

        val top = view?.findViewById<ViewGroup>(R.id.rlAds)!!

        ads.loadBanner(
            activity,
            top,
            "BANNER_SIZE_320_100",
            "BANNER_MAIN",
            100
        ) {}

        val rc = view?.findViewById<ViewGroup>(R.id.rladMe)!!
        ads.loadBanner(activity, rc, "BANNER_SIZE_300_250", "BANNER_MAIN", 0) {}

        // The bundle must carry a Toltal under "data" and a String under "tag", or these casts
        // throw.
        data = arguments?.getSerializable("data") as Toltal
        currentData = data
        keytag = arguments?.getString("tag") as String
        // Runs once each time the view is created, so returning from the back stack records the
        // item again only if the view is rebuilt.
        recentModel.addRecent(data, keytag)

        UiHelper.requestPermission(
            requireActivity(),
            READ_EXTERNAL_STORAGE,
            123
        ){
            // loadDetail is called only from the callback passed to requestPermission, never
            // directly.
            viewModel.loadDetail(requireActivity(), data, keytag)
            Log.e("xxxxxx 1", "2")
        }

        val billingHolder = BillingHolder()

        val billingCallback = object : BillingHolder.BillingCallback {
            // On completion the "INAPP_OK" pref is saved as "true" before the download starts.
            override fun onComplete() {
                UiHelper.putPref(requireActivity(), "INAPP_OK", "true")
                viewModel.download(requireActivity()){
                }
            }
        }

        billingHolder.context = this.activity
        Log.e("XXXXIAA", AdConfig.inAppId)

        // Billing is wired only when an in-app id is set. Otherwise this block leaves
        // billingHolder.billing untouched.
        if (AdConfig.inAppId != "") {
            billingHolder.billing = IapConnector(this.activity!!,
                emptyList(),
                emptyList(),
                listOf(AdConfig.subKey),
                AdConfig.inAppId,
                true
            )
            billingHolder.billing!!.addSubscriptionListener(
                BillingListener(
                    billingCallback
                )
            )
        }

        // PurchaseClickListener shares the holder built above.
        binding.purchase.setOnClickListener(
            PurchaseClickListener(
                this,
                billingHolder
            )
        )
        binding.downloadUrl.setOnClickListener(InterstitialOneClickListener(this))
        binding.downloadCrack.setOnClickListener(InstallClickListener(this))
        binding.help.setOnClickListener(HelpClickListener(this))
        binding.guide.setOnClickListener(GuideClickListener(this))
        binding.back.setOnClickListener(DetailBackClickListener(this))

        // One ImageView is added per entry of data.i, each full width, wrap-content height, with
        // 10-pixel margins on every side.
        for (d in 0 until data.i.size)
        {
            val imageView = ImageView(requireContext())
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(10, 10, 10, 10)
            UiHelper.loadLoadingImage(
                requireActivity(),
                imageView,
                AppConfig.imageBaseUrl + keytag + "/" + data.id + "/" + data.i[d].url)
            binding.previewSs.addView(
                imageView,
                params
            )
        }
        viewModel.downloadPath.value = keytag

        binding.downloadFile.setOnClickListener(
            InterstitialMainClickListener(
                this
            )
        )

        detailModel.loading.value = detailModel.dao.countById(data.id) > 0

        val context = requireContext()
        val key = keytag
        // The listener's own key and data parameters shadow the outer key and the companion data
        // inside these methods.
        val itemClickAdapter = object : ItemEventListener{
            override fun onItemClick(key: String, position: Int, data: JsonModel) {

                var activity = this@DetailFragment.activity as MainActivity;
                val ads = activity.ads;
                ads.showInterstitial(this@DetailFragment.activity as MainActivity, 1, "INTER_MAIN", {

                    // This cast throws if the adapter passes a model other than Toltal.
                    data as Toltal

                    // Reopens this same screen for the clicked item, using the companion keytag as
                    // read at click time rather than the key argument. The new instance overwrites
                    // the companion fields, and onResume restores them on return.
                    navigate(
                        R.id.action_detailFragment_self,
                        bundleOf(
                            "data" to data,
                            "tag" to keytag
                        )
                    )

                })
            }

            override fun onItemLongClick(key: String, position: Int, data: JsonModel) {

            }


        }
        adapterMod = ModAdapter(
            context,
            key,
            itemClickAdapter
        )
        binding.mods.adapter = adapterMod
        binding.mods.isNestedScrollingEnabled = false
        // setHasFixedSize(false) lets the list's size change as adapter content changes.
        binding.mods.setHasFixedSize(false)
    }

    override fun injectViewModel() {
        viewModel = get()
        // Keeps the companion copy in step, so getCurrentViewModel returns this instance's model.
        // onResume sets it again.
        v = viewModel
    }

    override fun observeData() {
        binding.data(viewModel)
        binding.favorite(detailModel)

        Log.e("tag detail", "${keytag}")

        // Only "maps" and "mods" attach an observer. Any other tag leaves the related list without
        // one.
        if (keytag == "maps")
        {
            // This fragment owns the observer: it goes with the fragment, and it rests on the back
            // stack and resumes on return, since this hook runs once per fragment and not per view.
            listModel.recentAddons.observe(this, ModsObserver(this))
        } else if (keytag == "mods")
        {
            listModel.recentMods.observe(this, AddonsObserver(this))
        }
    }
}

// The binding's views and setters under the names this screen uses for them.
private val DetailBinding.purchase get() = downloadedLayout
private val DetailBinding.downloadUrl get() = moreLayout
private val DetailBinding.downloadCrack get() = loadingLayout
private val DetailBinding.help get() = shareButton
private val DetailBinding.guide get() = tutorialButton
private val DetailBinding.back get() = backButton
/**
 * previewSs is the container onViewCreated fills with one ImageView per entry of data.i.
 */
private val DetailBinding.previewSs get() = contentLayout
private val DetailBinding.downloadFile get() = likeIcon
private val DetailBinding.mods get() = recyclerView
/**
 * observeData calls both of these setters before it attaches any list observer.
 */
private fun DetailBinding.data(viewModel: DownloadViewModel) = setDownloadViewModel(viewModel)
private fun DetailBinding.favorite(viewModel: FavoriteViewModel) = setLikeViewModel(viewModel)
