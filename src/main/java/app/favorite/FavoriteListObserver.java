package app.favorite;

import android.util.Log;

import com.melriza.app.model.entity.Favorite;
import com.melriza.app.nav.favorite.FavoriteFragment;

import d.s.v;

import java.util.List;

import h.t.b.g_2;

/**
 * Pushes each emitted favorites list into the fragment's adapter and mirrors its emptiness into
 * the view model's empty flag.
 */
public final class FavoriteListObserver implements v {
    public final FavoriteFragment fragment;

    public FavoriteListObserver(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object obj) {
        List<Favorite> it = (List) obj;
        Log.e("FavoriteFragment", String.valueOf(it.size()));
        d.w.b.v adapter = this.fragment.adapter;
        // The adapter must be set before this observer fires; a null adapter throws instead of
        // silently dropping the list.
        if (adapter != null) {
            adapter.l(it);
            ((FavoriteViewModel) this.fragment.getViewModel()).empty.l(it.isEmpty());
        } else {
            g_2.l("adapter");
            throw null;
        }
    }
}
