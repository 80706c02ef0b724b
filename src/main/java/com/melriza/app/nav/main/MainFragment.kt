/*
 * Builds the home screen from a banner ad, three ContentListFragment children in fixed containers,
 * and a ViewPager2 of featured items with a page indicator. initView binds HomeDataViewModel into
 * the layout and links the indicator to the pager. It also creates the HomePagerAdapter, whose
 * clicks pass the item as a Toltal to the detail screen inside an interstitial callback.
 * setupListeners observes topAddons through HomeListObserver with a shared list holder. It also
 * calls performSearch with the blur view whenever a pager page is selected.
 */
package com.melriza.app.nav.main

import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ViewPagerBindingBase
import app.home.ContentListFragment
import app.home.HomeDataViewModel
import app.home.HomeListObserver
import app.home.HomeViewModel
import com.modapp.core.adapter.HomePagerAdapter
import app.model.adapter.ItemEventListener
import com.modapp.base.fragment.BaseFragment
import com.modapp.base.annotation.ItemLayout
import app.model.base.JsonModel
import com.melriza.app.model.entity.Addon
import com.melriza.app.model.entity.Toltal
import com.melriza.app.ui.MainActivity
import app.ui.click.IdHolder
import com.melriza.mcpe.mods.minecrap.minecarf.R
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import kotlin.jvm.internal.Ref.ObjectRef
import org.koin.android.ext.android.inject

@ItemLayout(R.layout.main_fragment)
class MainFragment : BaseFragment<ViewPagerBindingBase, HomeViewModel>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned inside binding.run in initView, before the indicator's data observer is registered
     * on it.
     */
    lateinit var mAdapter: HomePagerAdapter


    /**
     * Resolved lazily from Koin on first access, and the same instance is then reused for binding,
     * observing and searching.
     */
    val dataViewModel: HomeDataViewModel by inject()

    /**
     * Left empty because the data view model comes from the inject delegate instead.
     */
    override fun injectDependencies() {
    }
    override fun initView() {
        Log.e("initView", "MainFragment")
        (activity as MainActivity).ads.loadBanner(activity as MainActivity,requireView().findViewById<ViewGroup>(R.id.rlAds), "BANNER_SIZE_320_100","BANNER_MAIN",100) {}
        binding.run {
            pagerViewModel = dataViewModel
            // The three list fragments are added by tag into fixed containers within one
            // transaction.
            // After a restore the child fragment manager has brought them back itself.
            if (childFragmentManager.findFragmentByTag("new") == null)
            childFragmentManager.commit() {
                // Each tag names its container: "new" goes in newup, "mods" in newModb and "maps"
                // in newModc. Only "new" is checked above, so the three are added or skipped
                // together.
                add(R.id.newup, ContentListFragment(), "new")
                add(R.id.newModb, ContentListFragment(), "mods")
                add(R.id.newModc, ContentListFragment(), "maps")
            }
              mAdapter = HomePagerAdapter(requireContext(),object : ItemEventListener {
                  override fun onItemClick(key: String, position: Int, data: JsonModel) {
                      (activity as MainActivity).ads.showInterstitial(activity as MainActivity, 1, "INTER_MAIN") {
                          // The cast to Toltal throws ClassCastException for any other JsonModel.
                          // Every pager item is sent with the tag "maps", whatever its content.
                          navigate(R.id.action_viewPagerFragment_to_detailFragment,bundleOf("data" to (data as Toltal),"tag" to "maps"))
                      }

                  }
                  override fun onItemLongClick(
                      key: String,
                      position: Int,
                      data: JsonModel
                  ) {
                  }
              })
            pager.adapter = mAdapter
            indicator.setViewPager(pager)
            // Selects index 0 with smooth scrolling enabled. On a freshly set adapter, index 0 is
            // already the current page.
            pager.setCurrentItem(INITIAL_INDEX, true)

        }
        // Registered after the adapter has been created, so the indicator is notified when the
        // adapter's data changes.
        mAdapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
    }
    override fun setupListeners() {
        // list holder shared with the observer
        val addons = ObjectRef<List<Addon>>()
        // Starts as an empty list so the holder never holds null before topAddons first emits.
        // HomeListObserver receives this same box, not a copy of the list.
        addons.element = emptyList()
        // Scoped to the fragment's lifecycle, so updates stop being delivered once the fragment is
        // destroyed.
        dataViewModel.topAddons.observe(this@MainFragment, HomeListObserver(this@MainFragment, addons))
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each selection passes the new page index, the activity and the blurView, which
                // is looked up again at every call.
                dataViewModel.performSearch(position,requireActivity(), requireView().findViewById<ImageView>(R.id.blurView))
            }})
    }
     override fun onResume() {
         super.onResume()
         // Only logs the shared id. Unlike the favorites screen, it does not reset it.
         Log.e("onResume main", IdHolder.cachedId.toString())

     }
}
