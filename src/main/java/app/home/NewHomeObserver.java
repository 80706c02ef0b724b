package app.home;

import android.util.Log;

import d.s.v;

import java.util.List;

/**
 * Logs the size of each mixed home list and hands it to the adapter.
 */
public final class NewHomeObserver implements v {
    public final ContentListFragment fragment;

    public NewHomeObserver(ContentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object obj) {
        List<Object> list = (List) obj;
        Log.e("newHome.observe", String.valueOf(list.size()));
        this.fragment.getAdapter().l(list);
    }
}
