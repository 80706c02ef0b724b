package app.home;

import com.melriza.app.nav.main.MainFragment;

import d.s.v;

import h.t.b.g_2;
import h.t.b.l_2;

import java.util.List;

/**
 * Updates the adapter and stores the same list in a shared holder for later reads.
 */
public final class HomeListObserver implements v {
    public final MainFragment fragment;
    public final l_2 listRef;

    public HomeListObserver(MainFragment fragment, l_2 listRef) {
        this.fragment = fragment;
        this.listRef = listRef;
    }

    @Override
    public final void d(Object obj) {
        List it = (List) obj;
        this.fragment.getAdapter().l(it);
        l_2 listRef = this.listRef;
        // Throws before the holder is updated if the emitted list is null.
        g_2.d(it, "it");
        // Keep the latest list in the shared reference
        listRef.d = it;
    }
}
