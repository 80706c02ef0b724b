/*
 * Observer that takes each emitted page of recent items, marks the recent view model as loaded and
 * republishes the list through recentLiveData.
 */
package app.ui.recent.observer;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

public final class RecentDataObserver implements Observer {
    public final RecentViewModel viewModel;

    public RecentDataObserver(RecentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        RecentViewModel viewModel = this.viewModel;
        List list = (List) o;
        Log.e("DataMod", "setData" + list.size());
        // Set back to true on every emission, an empty list included.
        viewModel.loaded = true;
        viewModel.recentLiveData.setValue(list);
    }
}
