/*
 * Pushes each favorites list into the fragment's list adapter and sets the view model's empty flag
 * to match: true for a zero-size list, false otherwise.
 */
package app.favorite;

import android.util.Log;

import androidx.recyclerview.widget.ListAdapter;

import com.melriza.app.model.entity.Favorite;
import com.melriza.app.nav.favorite.FavoriteFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteListObserver implements Observer {
    public final FavoriteFragment fragment;

    public FavoriteListObserver(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Favorite> it = (List) obj;
        Log.e("FavoriteFragment", String.valueOf(it.size()));
        // The fragment's adapter must be assigned before the first emission; if it is null, the
        // else branch throws UninitializedPropertyAccessException naming "adapter", and the throw
        // null is never reached.
        ListAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.submitList(it);
            this.fragment.getViewModel().empty.setValue(it.isEmpty());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
