/*
 * Click handler that reloads the more screen's list by id, calling the view model's loadData with
 * the fragment's tag and sort "ID".
 */
package app.ui.more.listener;

import android.view.View;

import com.melriza.app.nav.more.MoreFragment;

import java.util.ArrayList;

public final class SortByIdClick implements View.OnClickListener {
    public final MoreFragment fragment;

    public SortByIdClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MoreFragment fragment = this.fragment;
        MoreViewModel viewModel = fragment.getViewModel();
        String tag = fragment.tag;
        // A fresh list is passed so the reloaded rows don't pile onto rows an earlier query
        // already put in a list.
        viewModel.loadData(tag, "ID", new ArrayList<>());
    }
}
