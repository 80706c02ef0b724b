/*
 * Click handler that opens the search screen from the more screen, passing the fragment's tag in a
 * bundle under the key "key".
 */
package app.ui.more.listener;

import android.view.View;

import androidx.core.os.BundleKt;

import com.melriza.app.nav.more.MoreFragment;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import kotlin.Pair;

public final class OpenSearchClick implements View.OnClickListener {
    public final MoreFragment fragment;

    public OpenSearchClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MoreFragment fragment = this.fragment;
        // Built as a one-element Pair array because bundleOf takes its pairs as varargs and turns
        // each into a bundle entry.
        Pair[] pairs = new Pair[1];
        String tag = fragment.tag;
        pairs[0] = new Pair<>("key", tag);
        fragment.navigate(R.id.action_moreFragment_to_searchFavoriteFragment, BundleKt.bundleOf(pairs));
    }
}
