/*
 * Shows the saved favorites in a RecyclerView and opens the detail screen for a tapped entry.
 * initView sets the toolbar title, wires the search icon, and creates the FavoriteAdapter. Its
 * click handler converts the tapped item into a Mod and navigates inside the callback given to the
 * interstitial ad call. setupListeners binds the FavoriteViewModel, observes its favorites list,
 * asks for an initial sorted load, wires the two sort buttons and loads a header image. onResume
 * resets the shared IdHolder.cachedId.
 */
package com.melriza.app.nav.favorite

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.json.JsonUtils
import com.bumptech.glide.Glide
import app.favorite.FavoriteListObserver
import app.favorite.FavoriteViewModel
import app.favorite.SearchNavListener
import app.favorite.SortByIdListener
import app.favorite.SortByTitleListener
import com.modapp.core.adapter.FavoriteAdapter
import app.model.adapter.ItemEventListener
import com.modapp.base.fragment.BaseFragment
import com.modapp.base.annotation.ItemLayout
import app.model.base.JsonModel
import com.melriza.app.model.entity.Favorite
import com.melriza.app.model.entity.Mod
import app.databinding.RecyclerLayoutBinding
import com.melriza.app.ui.MainActivity
import app.ui.click.IdHolder
import com.melriza.mcpe.mods.minecrap.minecarf.R
import androidx.core.os.bundleOf
import com.github.clans.fab.FloatingActionButton
import org.koin.android.ext.android.get

@ItemLayout(R.layout.favorite_fragment)
class FavoriteFragment : BaseFragment<RecyclerLayoutBinding, FavoriteViewModel>() {
    /**
     * Assigned only in initView, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FavoriteAdapter

    override fun injectDependencies() {
        // Resolves the FavoriteViewModel from Koin and stores it in the base class's viewModel
        // property, which setupListeners later binds into the layout and observes.
        viewModel = get<FavoriteViewModel>()
    }

    override fun initView() {
        Log.e("initView", "FavoriteFragment")
        requireView().findViewById<TextView>(R.id.titltTolbar).text = "Favorite"
        requireView().findViewById<ImageView>(R.id.search).setOnClickListener(SearchNavListener(this@FavoriteFragment, "FAVORITE"))
        adapter = FavoriteAdapter(requireContext(),object : ItemEventListener {
            override fun onItemClick(key: String, position: Int, data: JsonModel) {
             // This is a Gson round-trip: the item is serialized with toJSON and parsed back as a
             // Mod. Only JSON fields whose names match Mod's fields carry over, and the rest are
             // ignored.
             val mod=JsonUtils.gson.fromJson(data.toJSON(),Mod::class.java)
             (activity as MainActivity).ads.showInterstitial(activity as MainActivity, 1,
                 "INTER_MAIN"
             ) {
                 // Runs inside the callback passed to showInterstitial. The cast to Favorite
                 // throws ClassCastException for any other JsonModel, and its type becomes the
                 // string tag placed next to the converted Mod.
                 navigate(R.id.action_viewPagerFragment_to_detailFragment,
                     bundleOf("data" to mod, "tag" to (data as Favorite).type.toString()))
             }

            }

            // Long presses on a favorite do nothing.
            override fun onItemLongClick(
                key: String,
                position: Int,
                data: JsonModel
            ) {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
    }

    companion object {
       const val INITIAL_INDEX = 0
    }

    override fun setupListeners() {
        binding.viewModel = viewModel
        // The observer is bound to the activity's lifecycle rather than the fragment's, so it
        // stays registered for as long as the activity lives.
        viewModel.favorites.observe(requireActivity(),FavoriteListObserver(this@FavoriteFragment))
        viewModel.loadSorted("")
        requireView().findViewById<FloatingActionButton>(R.id.sort1).setOnClickListener(SortByTitleListener(this@FavoriteFragment))
        requireView().findViewById<FloatingActionButton>(R.id.sort2).setOnClickListener(SortByIdListener(this@FavoriteFragment))
        // This is a drawable resource id, not a URL. Glide shows the loading mipmap as a thumbnail
        // until this image is decoded, then center-crops it into the src view.
        val url=R.mipmap.ghotsh
        Glide.with(requireActivity())
            .load(url)
            .thumbnail(
                Glide.with(requireActivity()).load(R.mipmap.loading)
            )
            .centerCrop()
            .into(requireView().findViewById<ImageView>(R.id.src))
    }

    override fun onResume() {
        super.onResume()
         // The id is reset on every resume, so the log below always prints 0.
         IdHolder.cachedId=0
        Log.e("onResume favori", IdHolder.cachedId.toString())
     }

}
