/*
 * Click handler on the more screen that closes its fragment with an empty string as the result,
 * keeping no state of its own.
 */
package app.ui.more.listener;

import android.view.View;

import app.ui.base.BaseFragment;

import com.melriza.app.nav.more.MoreFragment;

public final class ClearSearchClick implements View.OnClickListener {
    public final MoreFragment fragment;

    public ClearSearchClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        fragment.closeWithResult("");
    }
}
