/*
 * Observer on the recent screen that hands each emitted list to the fragment's adapter and then
 * sets the view model's emptyLiveData to whether the list has no rows.
 */
package app.ui.recent.observer;

import android.util.Log;

import com.melriza.app.nav.recent.RecentlyFragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public final class RecentObserver implements Observer {
    public final RecentlyFragment fragment;

    public RecentObserver(RecentlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        RecentlyFragment fragment = this.fragment;
        List list = (List) o;
        fragment.adapter.submitList(list);
        MutableLiveData<Boolean> emptyLiveData;
        Boolean empty;
        // A zero-size list publishes TRUE and any other size FALSE, set only after the adapter has
        // been handed the list.
        if (list.size() == 0) {
            emptyLiveData = ((RecentViewModel) fragment.getViewModel()).emptyLiveData;
            empty = Boolean.TRUE;
        } else {
            emptyLiveData = ((RecentViewModel) fragment.getViewModel()).emptyLiveData;
            empty = Boolean.FALSE;
        }
        emptyLiveData.setValue(empty);
        // Logs the value just set, read back from the view model.
        Log.e("obserble", String.valueOf(fragment.getViewModel().emptyLiveData.getValue()));
    }
}
