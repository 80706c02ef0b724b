/*
 * Shows a search screen over either favorites or the full item list, chosen by the "key" argument,
 * with a list of past searches beside it. initViews reads that argument into searchTag, builds the
 * matching result adapter and the history adapter, and starts observing results. initListeners
 * depends on searchTag already being set, because it uses it to start loading, searching and
 * loading history. Tapping a result saves its title to history, shows an interstitial ad, and then
 * opens the detail screen with the item in a bundle.
 */
package com.melriza.app.nav.search

import android.util.Log
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.ads.json.JsonUtils
import app.model.base.JsonModel
import app.model.adapter.ItemEventListener
import app.main.base.layout.ItemLayout
import app.main.base.ui.BaseFragment
import app.databinding.FloatingSearchBinding
import app.main.ui.adapter.FavoriteAdapter
import app.main.ui.adapter.HistoryAdapter
import app.main.ui.adapter.TotalAdapter
import app.ui.click.IdHolder
import app.ui.search.listener.FavoriteObserver
import app.ui.search.listener.HistoryObserver
import app.ui.search.listener.OpenFavoriteClick
import app.ui.search.listener.SearchFavoriteViewModel
import app.ui.search.listener.SearchViewListener
import app.ui.search.listener.TotalObserver
import com.arlib.floatingsearchview.FloatingSearchView
import com.bumptech.glide.Glide
import com.melriza.app.model.entity.Favorite
import com.melriza.app.model.entity.Mod
import com.melriza.app.model.entity.Toltal
import com.melriza.app.ui.MainActivity
import com.melriza.mcpe.mods.minecrap.minecarf.R
import org.koin.android.ext.android.inject

@ItemLayout(R.layout.search_favorite_fragment)
class SearchFavoriteFragment  : BaseFragment<FloatingSearchBinding>(){
    /**
     * "FAVORITE" selects the favorites branch. Any other value, including "null" when no "key"
     * argument exists, selects the total branch.
     */
    var searchTag = ""
    companion object {
        const val DEFAULT_INDEX = 0
    }
    val viewModel: SearchFavoriteViewModel by inject()
    /**
     * Only one of adaptertotal and adapterFavorite is initialized for a given searchTag. Reading
     * the other throws UninitializedPropertyAccessException.
     */
    lateinit var adaptertotal: TotalAdapter
    lateinit var adapterFavorite: FavoriteAdapter
    lateinit var adapterHistori: HistoryAdapter
     override fun onResume() {
         super.onResume()
         // Reset to 1 on every resume, including when coming back from the detail screen.
         IdHolder.cachedId = 1
         Log.e("onResume search", IdHolder.cachedId.toString())
     }

    override fun initViews() {
         binding.data = viewModel
        // A missing argument makes getString return null, and null.toString() gives the string
        // "null", not an empty string.
        searchTag = (arguments?.getString("key")).toString()
        if (searchTag == "FAVORITE") {
            adapterFavorite = FavoriteAdapter(
                requireContext(),
                object : ItemEventListener {
                    override fun onItemClick(key: String, position: Int, data: JsonModel) {
                        // Converts the Favorite into a Mod by writing it to JSON and parsing it
                        // with Gson, so only fields with matching names carry over.
                        val model : Mod = JsonUtils.gson.fromJson( data.toJSON() ,Mod::class.java)
                        // History is saved before the ad, so the tap is recorded even if
                        // navigation never happens.
                        viewModel.saveHistory(searchTag,model.title)
                        // Opens the detail screen once the interstitial ad is done
                        (activity as MainActivity).ads.showInterstitial(activity as MainActivity, 1,  "INTER_MAIN"){
                        // The tag comes from the tapped Favorite's own type, not from searchTag.
                        val bundle  = bundleOf("data" to model,   "tag" to (data as Favorite).type.toString() )
                        // If the view is gone by the time the ad callback runs, navigation is
                        // skipped.
                        view?.let { Navigation.findNavController(it).navigate(R.id.action_searchFavoriteFragment_to_detailFragment,bundle) }
                        }
                    }

                    override fun onItemLongClick(key: String, position: Int, data: JsonModel) {

                    }
                }
            )
            binding.suggestionList.adapter = adapterFavorite
            // The fragment is the lifecycle owner, so updates stop once it is destroyed.
            viewModel.favoriteLiveData.observe(this, FavoriteObserver(this))
        }else{
            adaptertotal = TotalAdapter(
                requireContext(),
                searchTag,
                object : ItemEventListener {
                    override fun onItemClick(key: String, position: Int, data: JsonModel) {
                        // In this branch the item must be a Toltal, or the cast throws
                        // ClassCastException.
                        viewModel.saveHistory(searchTag,(data as Toltal).title)
                        (activity as MainActivity).ads.showInterstitial(activity as MainActivity, 1,  "INTER_MAIN") {
                        // Unlike the favorites branch, the item goes into the bundle unconverted,
                        // and the tag is searchTag itself.
                        val bundle  = bundleOf("data" to data ,  "tag" to searchTag)
                        view?.let { Navigation.findNavController(it).navigate(R.id.action_searchFavoriteFragment_to_detailFragment,bundle) }
                        }
                    }

                    override fun onItemLongClick(key: String, position: Int, data: JsonModel) {

                    }
                }
            )
            binding.suggestionList.adapter=adaptertotal
            viewModel.totalLiveData.observe(this, TotalObserver(this))
        }
        // The history adapter is built in both branches.
        adapterHistori = HistoryAdapter(object : ItemEventListener {
            override fun onItemClick(key: String, position: Int, data: JsonModel) {
                // Choosing a history entry only fills the search box; the query listener set in
                // initListeners handles the search.
                view!!.findViewById<FloatingSearchView>(R.id.floating_search_view).setSearchText((data as Toltal).title)

            }
            override fun onItemLongClick(key: String, position: Int, data: JsonModel) {

            }
        })
        // view!! throws if this runs before the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.recyclerviewHistori).adapter = adapterHistori
    }
    override fun initListeners() {
        view!!.findViewById<ImageView>(R.id.back).setOnClickListener(OpenFavoriteClick(this))
        // Shows the loading image as a thumbnail until the main image has loaded into src.
        Glide
                .with(requireActivity())
                .load(R.mipmap.ghotsh)
                .thumbnail(Glide.with(requireActivity()).load(R.mipmap.loading))
                .clone()
                .into(view!!.findViewById<ImageView>(R.id.src))
         // The loading flag starts true only for favorites. For example, searchTag "FAVORITE"
         // gives true and "null" gives false.
         viewModel.loadingLiveData.value = searchTag == "FAVORITE"
         // The box starts empty: drop the previous search, so the history shows.
         viewModel.getDataSearch(searchTag, "")
         Log.e("keysearch", searchTag.toString())
         viewModel.loadHistory(searchTag)
         // History entries arrive through addonLiveData, so this observer must stay attached for
         // loadHistory's results to appear.
         viewModel.addonLiveData.observe(this, HistoryObserver(this))
        view!!.findViewById<FloatingSearchView>(R.id.floating_search_view).setSearchFocusable(true)
        // Focuses the search box as soon as the screen opens.
        view!!.findViewById<FloatingSearchView>(R.id.floating_search_view).setSearchFocused(true)
        // Every query change goes to SearchViewListener, which also receives text set by tapping a
        // history entry.
        view!!.findViewById<FloatingSearchView>(R.id.floating_search_view).setOnQueryChangeListener(SearchViewListener(this))
    }
    override fun observeData() {

    }
}
