/*
 * Submits each emitted list to MainFragment's adapter and stores it in a shared Ref.ObjectRef, so
 * holders of the same reference can read the latest list.
 */
package app.home;

import com.melriza.app.nav.main.MainFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class HomeListObserver implements Observer {
    public final MainFragment fragment;
    public final Ref.ObjectRef listRef;

    public HomeListObserver(MainFragment fragment, Ref.ObjectRef listRef) {
        this.fragment = fragment;
        this.listRef = listRef;
    }

    @Override
    public final void onChanged(Object obj) {
        List it = (List) obj;
        this.fragment.getMAdapter().submitList(it);
        // A null emission is submitted first, then this check throws, so listRef keeps its
        // previous list.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Keep the latest list in the shared reference
        this.listRef.element = it;
    }
}
