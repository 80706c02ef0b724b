/*
 * Builds the share intent on each click from the host activity's package name, so the link always
 * names the installed app's id; the DetailFragment is held only to reach its activity and start
 * the chooser.
 */
package app.detail.actions;

import android.content.Intent;
import android.view.View;

import com.melriza.app.nav.detail.DetailFragment;

/**
 * Shares the app's store page through the system chooser.
 */
public final class HelpClickListener implements View.OnClickListener {

    public final DetailFragment fragment;

    public HelpClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + fragment.requireActivity().getPackageName());
        fragment.startActivity(Intent.createChooser(share, null));
    }
}
