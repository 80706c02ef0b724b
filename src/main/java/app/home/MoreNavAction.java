/*
 * Zero-argument Kotlin function that, when invoked, navigates from the pager to the "more" screen,
 * passing the fragment's current type under "data", read at invoke time rather than at
 * construction.
 */
package app.home;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreNavAction extends Lambda<Unit> implements Function0<Unit> {
    public final ContentListFragment fragment;

    public MoreNavAction(ContentListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.navigate(R.id.action_viewPagerFragment_to_moreFragment2, BundleKt.bundleOf(new Pair("data", this.fragment.getCurrentType())));
        return Unit.INSTANCE;
    }
}
