/*
 * Shows one list of entries in a recycler view, and the fragment tag ("new", "maps" or "mods")
 * picks which shared LiveData feeds it. onViewCreated copies the tag into currentType and builds
 * the adapter. observeData then reads currentType, so it relies on onViewCreated having run first.
 * An item click shows an interstitial and, in its callback, navigates to the detail screen with
 * the item and currentType.
 */
package app.home

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import app.databinding.RecyclerListBindingBase
import app.model.adapter.ItemEventListener
import app.model.base.BaseFragment
import app.model.base.ItemLayout
import app.model.base.JsonModel
import app.ui.adapter.ModAdapter
import app.ui.click.IdHolder
import com.melriza.app.model.entity.Toltal
import com.melriza.app.ui.MainActivity
import com.melriza.mcpe.mods.minecrap.minecarf.R
import org.koin.android.ext.android.getKoin

@ItemLayout(R.layout.list_main_fragment)
class ContentListFragment : BaseFragment<RecyclerListBindingBase, HomeViewModel>() {

    lateinit var adapterMod: ModAdapter
    /**
     * Resolved from Koin on first access, under a lock, rather than when the fragment is
     * constructed.
     */
    val shareViewModel: ShareViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ShareViewModel>()
    }

    companion object{
        val defaultTab: Int = 0
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume lismain","${IdHolder.cachedId}")
    }
    /**
     * Starts as the tag, but a click in the "new" list rewrites it to "mods" for good, so later
     * clicks also pass "mods".
     */
    var currentType : String = ""

    override fun onViewCreated() {
       Log.e("fragment",tag.toString())
        currentType = tag.toString()
        adapterMod = ModAdapter(requireContext(), tag.toString(), object : ItemEventListener {
            override fun onItemClick(key: String, i: Int, data: JsonModel) {
                if(currentType  == "new") currentType = "mods"
                (activity as MainActivity).ads.showInterstitial(activity as MainActivity, 1,"INTER_MAIN") {
                    // Runs inside the callback given to showInterstitial, so navigation waits for
                    // the ad step.
                    navigate(R.id.action_viewPagerFragment_to_detailFragment, bundleOf("data" to (data as Toltal),"tag" to currentType))
                }
            }
            override fun onItemLongClick(key: String, i: Int, data: JsonModel) {
            }

        })
        binding.recyclerView.adapter = adapterMod
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(false)
    }

    override fun initViewModel() {
        setViewModel(getKoin().get<HomeViewModel>())
    }

    override fun observeData() {
        binding.moreView.text = tag.toString().toUpperCase()
        // Lists other than "new" open the "more" action behind an interstitial when the root is
        // tapped, while the "new" list hides its title.
        if (currentType != "new") binding.root.setOnClickListener(InterstitialClickListener(this))
        else binding.titleView.visibility = View.GONE
        // Any other tag observes nothing, and observers are bound to the activity's lifecycle
        // rather than the fragment's view.
        when (tag) {
            "new" -> {
                shareViewModel.topMods.observe(requireActivity(), NewHomeObserver(this))
            }

            "maps" -> {
                shareViewModel.rangedAddons.observe(requireActivity(), ModsObserver(this))
            }

            "mods" -> {
                shareViewModel.rangedMods.observe(requireActivity(), AddonsObserver(this))
            }
        }
    }
}
