/*
 * Lists "maps" or "mods" entries chosen by the "data" argument, with paging and sorting. initView
 * seeds a local list from the shared HomeDataViewModel (ranged lists when no "fragment" argument
 * is passed, recent lists otherwise), hands it to MoreViewModel.loadData and observes
 * totalLiveData through MoreListObserver. Scrolling to the bottom calls loadMore, guarded by the
 * view model's loaded flag. A click shows an interstitial and then opens the detail screen with
 * the item and tag, and initListener attaches the two sort buttons.
 */
package com.melriza.app.nav.more

import android.util.Log
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import app.model.base.JsonModel
import com.melriza.app.model.base.ItemLayout
import app.model.adapter.ItemEventListener
import com.melriza.app.model.entity.Toltal
import com.melriza.app.ui.MainActivity
import com.melriza.app.ui.adapter.MoreAdapter
import com.melriza.app.ui.base.BaseFragment
import app.ui.click.IdHolder
import app.ui.more.listener.ClearSearchClick
import app.ui.more.listener.MoreListObserver
import app.ui.more.listener.MoreViewModel
import app.ui.more.listener.OpenSearchClick
import app.ui.more.listener.SortByIdClick
import app.ui.more.listener.SortByTitleClick
import app.home.HomeDataViewModel
import app.databinding.RecyclerViewBinding
import com.melriza.mcpe.mods.minecrap.minecarf.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

@ItemLayout(R.layout.more_fragment)
class MoreFragment : BaseFragment<RecyclerViewBinding, MoreViewModel>() {
    /**
     * Holds the "data" argument ("maps" or "mods"), which picks the source list and is passed to
     * the adapter, loadData, loadMore and the detail screen.
     */
    @JvmField
    var tag: String = ""
    val dataViewModel: HomeDataViewModel by inject()
    /**
     * Seed list filled in initView from the shared view model and then handed to loadData.
     */
    private var mods: ArrayList<Toltal> = ArrayList()
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    lateinit var adapter: MoreAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as active with 1; RecentlyFragment sets 0 in its own onResume.
        IdHolder.cachedId = 1
        Log.e("onResume more", "${IdHolder.cachedId}")
    }

    override fun initView() {
        binding.imageView.setOnClickListener(ClearSearchClick(this))
        view!!.findViewById<ImageView>(R.id.search)
            .setOnClickListener(OpenSearchClick(this))

        // toString turns a missing argument or missing arguments into the text "null", so tag is
        // then neither "maps" nor "mods" and mods stays empty.
        tag = (arguments?.get("data")).toString()
        // A missing key or missing arguments gives "null" here, which is why that text is tested
        // beside the empty string.
        val bundle = arguments?.get("fragment").toString()
        Log.e("xxxxx fragment", bundle.toString())
        // Which lists are shown depends on whether a "fragment" argument was passed
        when (bundle == "" || bundle == "null") {
            true -> {
                when (tag) {
                    "maps" -> {
                        // The source LiveData must already hold a value; a null value makes the !!
                        // throw.
                        mods.addAll(dataViewModel.rangedAddons.value!!)
                    }
                    "mods" -> {
                        mods.addAll(dataViewModel.rangedMods.value!!)
                    }
                }
            }
            false -> {
                when (tag) {
                    "maps" -> {
                        mods.addAll(dataViewModel.recentAddons.value!!)
                    }
                    "mods" -> {
                        mods.addAll(dataViewModel.recentMods.value!!)
                    }
                }
            }
        }
        adapter = MoreAdapter(requireContext(), tag, object : ItemEventListener {
            override fun onItemClick(key: String, index: Int, data: JsonModel) {
                (activity as MainActivity).ads.showInterstitial(activity as MainActivity, 1, "INTER_MAIN") {
                    val bundle = bundleOf(
                        "data" to data as Toltal,
                        "tag" to tag
                    )
                    navigate(R.id.action_moreFragment_to_detailFragment, bundle)
                }
            }

            override fun onItemLongClick(key: String, index: Int, data: JsonModel) {
            }


        })
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        // The listener reuses the local layoutManager to read the first visible position.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                visibleItemCount = recyclerView.childCount
                totalItemCount = recyclerView.layoutManager!!.itemCount
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // Reached the end of the list: request the next page once
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    vm().apply {
                        val data = tag
                        Log.e("xxxxx onLoadMore", "onLoadMore")
                        // Clearing loaded before the launch makes later scroll events skip the
                        // request until loaded is true again.
                        if (loaded) {
                            loaded = false
                            viewModelScope.launch {
                                loadMore(data)
                            }
                        }
                    }

                }
            }
        })
        Log.e("xxxxx rdMods", "${dataViewModel.recentMods.value?.size} xxxxx")
        // Receives the tag, an empty string and the seeded list before the observer is attached on
        // the next lines.
        vm().loadData(tag, "", mods)
        val observer = MoreListObserver(this)
        // The fragment is the lifecycle owner, so updates reach MoreListObserver only while it is
        // active.
        vm().totalLiveData.observe(this, observer)
    }



    override fun initViewModel() {
        vm = get<MoreViewModel>()
    }

    override fun initListener() {

        val onClickSortByName =
            view!!.findViewById<com.github.clans.fab.FloatingActionButton>(R.id.sort1)
        onClickSortByName.setOnClickListener(
            SortByTitleClick(this)
        )

        val onClickSortById =
            view!!.findViewById<com.github.clans.fab.FloatingActionButton>(R.id.sort2)
        onClickSortById.setOnClickListener(SortByIdClick(this))


    }


}
