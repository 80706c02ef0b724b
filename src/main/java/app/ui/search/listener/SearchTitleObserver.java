/*
 * Observer for the addon ("maps") title search that publishes each emitted list to totalLiveData
 * and sets emptyLiveData to true for zero rows.
 */
package app.ui.search.listener;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SearchTitleObserver implements Observer {
    public final SearchFavoriteViewModel viewModel;

    public SearchTitleObserver(SearchFavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        SearchFavoriteViewModel viewModel = this.viewModel;
        List list = (List) o;
        Log.e("getDataSearch", String.valueOf(list.size()));
        // Rows are set before the empty flag, so they are in place when the flag turns false.
        viewModel.totalLiveData.setValue(list);
        viewModel.emptyLiveData.setValue(list.size() == 0);
    }
}
