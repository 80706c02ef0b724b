/*
 * Submits each emitted mod list to the fragment's adapter, the same one AddonsObserver and
 * NewHomeObserver feed, after logging its size.
 */
package app.home;

import android.util.Log;

import com.melriza.app.model.entity.Mod;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ModsObserver implements Observer {
    public final ContentListFragment fragment;

    public ModsObserver(ContentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Mod> list = (List) obj;
        Log.e("mods.observe", String.valueOf(list.size()));
        this.fragment.getAdapterMod().submitList((List) list);
    }
}
