/*
 * Click handler that opens the favorite search screen from the pager, passing the key given at
 * construction in the navigation arguments under "key" for the destination to read.
 */
package app.favorite;

import android.view.View;

import com.melriza.app.nav.favorite.FavoriteFragment;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class SearchNavListener implements View.OnClickListener {
    public final FavoriteFragment fragment;

    public final String key;

    public SearchNavListener(FavoriteFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.navigate(R.id.action_viewPagerFragment_to_searchFavoriteFragment, BundleKt.bundleOf(new Pair("key", this.key)));
    }
}
