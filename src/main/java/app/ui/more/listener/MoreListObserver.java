package app.ui.more.listener;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.melriza.app.nav.more.MoreFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MoreListObserver implements Observer {
    public final MoreFragment fragment;

    public MoreListObserver(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        MoreFragment fragment = this.fragment;
        List list = (List) o;
        Log.e("MoreFragment", String.valueOf(list.size()));
        fragment.getAdapter().submitList(list);
        RecyclerView.Adapter adapter = fragment.getAdapter();
        // refresh the ten rows before the last one
        int start = Math.max(0, list.size() - 11);
        // With a list of 25 rows, start is 14 and rows 14 to 23 are refreshed. With fewer than 11
        // rows the start is 0; the range ends at the adapter's last row.
        adapter.notifyItemRangeChanged(start, Math.min(10, adapter.getItemCount() - start), null);
    }
}
