package app.ui.search.listener;

import android.util.Log;

import d.s.v;

import java.util.List;

public final class SearchDateObserver implements v {
    public final SearchFavoriteViewModel viewModel;

    public SearchDateObserver(SearchFavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        SearchFavoriteViewModel viewModel = this.viewModel;
        List list = (List) o;
        Log.e("getDataSearch", String.valueOf(list.size()));
        viewModel.totalLiveData.l(list);
        // The empty flag follows each emission, so it turns true whenever a search gives no rows.
        viewModel.emptyLiveData.l(list.size() == 0);
    }
}
