/*
 * Click handler on the search screen that sets the fragment result "data" to a bundle holding an
 * empty string under "data", then navigates up.
 */
package app.ui.search.listener;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.Navigation;

import com.melriza.app.nav.search.SearchFavoriteFragment;

import kotlin.Pair;

public final class OpenFavoriteClick implements View.OnClickListener {
    public final SearchFavoriteFragment fragment;

    public OpenFavoriteClick(SearchFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // hand an empty "data" result back and leave the screen
        if (fragment.getView() != null) {
            // The result is set before navigateUp, so it is already waiting when the previous
            // screen's result listener runs.
            FragmentKt.setFragmentResult(fragment, "data", BundleKt.bundleOf(new Pair<>("data", "")));
            View rootView = fragment.getView();
            // The view is read again because getView can return null; with no view, nothing
            // happens.
            if (rootView != null) {
                Navigation.findNavController(rootView).navigateUp();
            }
        }
    }
}
