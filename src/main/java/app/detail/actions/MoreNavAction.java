/*
 * Navigates from the detail screen to the "more" screen, passing the current key tag under "data"
 * and the literal "more" under "fragment" in the argument bundle.
 */
package app.detail.actions;

import androidx.core.os.BundleKt;

import com.melriza.app.nav.detail.DetailFragment;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import app.ui.base.BaseFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreNavAction extends Lambda implements Function0 {

    public final DetailFragment fragment;

    public MoreNavAction(DetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        BaseFragment fragment = this.fragment;
        Pair[] pairs = new Pair[2];
        // Read at click time, so the bundle carries whatever tag is current when the action runs.
        String tag = DetailFragment.getCurrentKeytag();
        pairs[0] = new Pair<>("data", tag);
        pairs[1] = new Pair<>("fragment", "more");
        fragment.navigate(R.id.action_detailFragment_to_moreFragment, BundleKt.bundleOf(pairs));
        return Unit.INSTANCE;
    }

}
