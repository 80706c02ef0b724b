/*
 * Click handler that sends the detail fragment back through BaseFragment's goBack; the static
 * current data it reads plays no part in the action.
 */
package app.detail.actions;

import android.view.View;

import app.ui.base.BaseFragment;

import com.melriza.app.model.entity.Toltal;
import com.melriza.app.nav.detail.DetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DetailBackClickListener implements View.OnClickListener {

    public final DetailFragment detailFragment;

    public DetailBackClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment fragment = detailFragment;
        Toltal data = DetailFragment.currentData;
        // Throws NullPointerException at the click if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.goBack("");
    }

}
