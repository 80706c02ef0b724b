package app.ui.more.listener;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class DateObserver implements Observer {
    public final MoreViewModel viewModel;
    public final ArrayList tempList;
    /**
     * How many rows at the end of tempList came from this observer's last emission.
     */
    public int addedRows;

    public DateObserver(MoreViewModel viewModel, ArrayList tempList) {
        super();
        this.viewModel = viewModel;
        this.tempList = tempList;
    }

    @Override
    public final void onChanged(Object o) {
        MoreViewModel viewModel = this.viewModel;
        ArrayList tempList = this.tempList;
        List list = (List) o;
        Log.d("DataMod", String.valueOf(list.size()));
        // Marks the load as finished; this observer serves the mods list ordered by id, matching
        // its name.
        viewModel.loaded = true;
        // Rows build up in the list handed to loadData, so each emission adds to the previous ones
        // and replaces only the rows this observer added before.
        tempList.subList(tempList.size() - this.addedRows, tempList.size()).clear();
        this.addedRows = list.size();
        tempList.addAll(list);
        viewModel.totalLiveData.setValue(tempList);
    }
}
