/*
 * Submits each emitted list, of any element type, to the fragment's shared adapter after logging
 * its size under "newHome.observe".
 */
package app.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

public final class NewHomeObserver implements Observer {
    public final ContentListFragment fragment;

    public NewHomeObserver(ContentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Object> list = (List) obj;
        Log.e("newHome.observe", String.valueOf(list.size()));
        this.fragment.getAdapterMod().submitList((List) list);
    }
}
