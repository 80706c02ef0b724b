/*
 * Shows recently viewed items from RecentViewModel: initView calls loadData, builds the adapter
 * and sets paging on scroll, and initListener binds the view model to the layout and observes
 * recentLiveData through RecentObserver. A click turns the item into a Mod by a JSON round trip,
 * shows an interstitial and then opens the detail screen with the Mod and the item's type. A
 * header image is loaded with Glide.
 */
package com.melriza.app.nav.recent

import android.util.Log
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import app.model.base.JsonModel
import com.melriza.app.model.base.ItemLayout
import app.model.adapter.ItemEventListener
import com.melriza.app.model.entity.Mod
import com.melriza.app.model.entity.Recent
import com.melriza.app.ui.MainActivity
import com.melriza.app.ui.adapter.RecentAdapter
import com.melriza.app.ui.base.BaseFragment
import app.ui.click.IdHolder
import app.ui.recent.observer.RecentObserver
import app.ui.recent.observer.RecentViewModel
import app.ads.json.JsonUtils
import app.ads.json.ConfigMarker
import app.databinding.ToolbarListBinding
import com.melriza.mcpe.mods.minecrap.minecarf.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

@ItemLayout(R.layout.recently_fragment)
class RecentlyFragment : BaseFragment<ToolbarListBinding, RecentViewModel>() {
    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    lateinit var adapter: RecentAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as active with 0; MoreFragment sets 1.
        IdHolder.cachedId = 0

        Log.e("onResume recentl", "${IdHolder.cachedId}")

    }

    override fun initView() {
        Log.e("initView", "RecentlyFragment")
        vm().loadData()
        val layoutManager = LinearLayoutManager(requireContext())

        val listener = object : ItemEventListener {
            override fun onItemClick(key: String, index: Int, data: JsonModel) {

                val gson: Gson = JsonUtils.gson
                // The clicked item is serialized and parsed back with the shared Gson instance to
                // build a Mod from the same fields.
                val json = data.toJSON()
                val mod = gson.fromJson(json, Mod::class.java)
                // The cast to ConfigMarker succeeds only if Mod implements it; the result is cast
                // back to Mod for the bundle.
                val tk = mod as ConfigMarker
                val item = tk as Mod
                (activity as MainActivity).ads.showInterstitial(activity as MainActivity, 1, "INTER_MAIN") {
                    val bundle = bundleOf(
                        "data" to item, "tag" to (data as Recent).type.toString()
                    )
                    navigate(
                        R.id.action_viewPagerFragment_to_detailFragment, bundle
                    )
                }
            }

            override fun onItemLongClick(key: String, index: Int, data: JsonModel) {
            }


        }
        adapter = RecentAdapter(requireContext(), listener)
        // The RecyclerView is looked up again for each call instead of being held in a variable.
        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager

        view!!.findViewById<RecyclerView>(R.id.recyclerview)

            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = recyclerView.layoutManager!!.itemCount
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // Reached the end of a list of at least 10 items: request the next page once
                    if (visibleItemCount + firstVisibleItem >= totalItemCount && totalItemCount >= 10) {
                        vm().apply {
                            // Clearing loaded before the launch stops repeated scroll events from
                            // starting more loadMore calls until loaded is true again.
                            if (loaded) {
                                loaded = false
                                viewModelScope.launch {
                                    loadMore()
                                }
                            }

                        }
                        Log.e("loadmore", "loadmore")
                    }
                }
            })
    }


    override fun initViewModel() {
        vm = get<RecentViewModel>()
    }


    override fun initListener() {
        // Gives the data-binding layout direct access to the view model.
        binding.data = vm()
        vm().recentLiveData.observe(this, RecentObserver(this))

        // The loading mipmap is shown as a thumbnail until the main image is ready, then both are
        // center-cropped into img.
        Glide.with(requireActivity())
            .load(R.mipmap.ghotsh)
            .thumbnail(Glide.with(requireActivity()).load(R.mipmap.loading))
            .centerCrop()
            .into(view!!.findViewById<ImageView>(R.id.img))
    }


}
