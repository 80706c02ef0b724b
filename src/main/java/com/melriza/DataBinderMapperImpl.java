/*
 * Maps layout resource ids and view tags to data-binding classes for this module. getDataBinder
 * translates a layout resource id into a local index through layoutIds. It then checks the root
 * view's tag against the expected "layout/<name>_0" string before constructing the matching
 * binding, and getLayoutId goes the other way, from tag to resource id. convertBrIdToString turns
 * binding variable ids into names, and collectDependencies returns one further mapper. The two
 * lookup tables are nested static classes, so each is built only when first used.
 */
package com.melriza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.DetailBindingImpl;
import app.databinding.FavoriteItemBinding;
import app.databinding.MainBinding;
import app.databinding.OnboardingBinding;
import app.databinding.RecentBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ResourceDetailBinding;
import app.databinding.SearchListBinding;
import app.databinding.ToltalDetailBinding;
import app.databinding.ToltalImageBinding;
import app.databinding.ToltalPosterBinding;
import app.databinding.ToltalTitleBinding;
import app.databinding.ToolbarListBindingImpl;
import app.databinding.FloatingSearchBindingImpl;
import app.databinding.AboutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes 1 to 15 are the case labels in getDataBinder, and a layout missing here reads
   * back as 0, which the mapper treats as not its own. Adding a layout needs an entry here, a
   * matching case and a tag entry in InnerLayoutIdLookup.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    layoutIds.put(R.layout.detail_fragment, 1);
    layoutIds.put(R.layout.favorite_fragment, 2);
    layoutIds.put(R.layout.item_favorite, 3);
    layoutIds.put(R.layout.item_histori, 4);
    layoutIds.put(R.layout.item_rcv_mod, 5);
    layoutIds.put(R.layout.item_rcv_more, 6);
    layoutIds.put(R.layout.item_recent_recycleview, 7);
    layoutIds.put(R.layout.item_viewpager, 8);
    layoutIds.put(R.layout.list_main_fragment, 9);
    layoutIds.put(R.layout.main_fragment, 10);
    layoutIds.put(R.layout.more_fragment, 11);
    layoutIds.put(R.layout.recently_fragment, 12);
    layoutIds.put(R.layout.search_favorite_fragment, 13);
    layoutIds.put(R.layout.setting_fragment, 14);
    layoutIds.put(R.layout.view_pager_fragment, 15);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call returns a new list that holds a single mapper from the androidx data-binding base
    // adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key that was never put, so an unknown layout skips the
    // switch and the method returns null rather than throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout requires a tagged root view, and an untagged one raises
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string and throws IllegalArgumentException naming the
      // layout otherwise. Example: R.layout.main_fragment maps to 10, and with the tag
      // "layout/main_fragment_0" case 10 returns an OnboardingBinding, while any other tag, such
      // as a "_1" variant, throws.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/detail_fragment_0".equals(tag)) {
            return new DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/favorite_fragment_0".equals(tag)) {
            return new ResourceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_favorite_0".equals(tag)) {
            return new FavoriteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_histori_0".equals(tag)) {
            return new ToltalTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_histori is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_rcv_mod_0".equals(tag)) {
            return new ToltalImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rcv_mod is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/item_rcv_more_0".equals(tag)) {
            return new ToltalDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rcv_more is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_recent_recycleview_0".equals(tag)) {
            return new RecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_recycleview is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_viewpager_0".equals(tag)) {
            return new ToltalPosterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/list_main_fragment_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_main_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/main_fragment_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/more_fragment_0".equals(tag)) {
            return new SearchListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/recently_fragment_0".equals(tag)) {
            return new ToolbarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recently_fragment is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/search_favorite_fragment_0".equals(tag)) {
            return new FloatingSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_favorite_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/setting_fragment_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/view_pager_fragment_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pager_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For known layouts this overload still demands a tag on the first view, but it builds no
    // binding, so every call that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found value here, used both for a null tag and for a tag absent from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that was never registered, and that null is returned as
    // is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine BR ids put below, and Java's class-initialization rule delays
     * filling the table until the first convertBrIdToString call.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.downloadViewModel, "downloadViewModel");
      sKeys.put(BR.favorite, "favorite");
      sKeys.put(BR.likeViewModel, "likeViewModel");
      sKeys.put(BR.pagerViewModel, "pagerViewModel");
      sKeys.put(BR.recent, "recent");
      sKeys.put(BR.toltal, "toltal");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of layoutIds keyed by tag string: each of the 15 tags accepted in getDataBinder maps
     * back to its layout resource id. The table is filled on the first getLayoutId call with a
     * non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/detail_fragment_0", R.layout.detail_fragment);
      sKeys.put("layout/favorite_fragment_0", R.layout.favorite_fragment);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_histori_0", R.layout.item_histori);
      sKeys.put("layout/item_rcv_mod_0", R.layout.item_rcv_mod);
      sKeys.put("layout/item_rcv_more_0", R.layout.item_rcv_more);
      sKeys.put("layout/item_recent_recycleview_0", R.layout.item_recent_recycleview);
      sKeys.put("layout/item_viewpager_0", R.layout.item_viewpager);
      sKeys.put("layout/list_main_fragment_0", R.layout.list_main_fragment);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/more_fragment_0", R.layout.more_fragment);
      sKeys.put("layout/recently_fragment_0", R.layout.recently_fragment);
      sKeys.put("layout/search_favorite_fragment_0", R.layout.search_favorite_fragment);
      sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
      sKeys.put("layout/view_pager_fragment_0", R.layout.view_pager_fragment);
    }
  }
}
