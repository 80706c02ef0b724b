package app.ui.recent.observer;

import android.util.Log;

import d.s.v;

import java.util.List;

public final class RecentDataObserver implements v {
    public final RecentViewModel viewModel;

    public RecentDataObserver(RecentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        RecentViewModel viewModel = this.viewModel;
        List list = (List) o;
        Log.e("DataMod", "setData" + list.size());
        // Marks the load as finished before the rows are published.
        viewModel.loaded = true;
        viewModel.recentLiveData.l(list);
    }
}
