/*
 * Submits each emitted add-on list to the fragment's adapter after logging its size; because
 * size() is called first, a null emission throws NullPointerException before anything is
 * submitted.
 */
package app.home;

import android.util.Log;

import com.melriza.app.model.entity.Addon;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AddonsObserver implements Observer {
    public final ContentListFragment fragment;

    public AddonsObserver(ContentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Addon> list = (List) obj;
        Log.e("addons.observe", String.valueOf(list.size()));
        this.fragment.getAdapterMod().submitList((List) list);
    }
}
