/*
 * Toggles the favourite state of the item shown in the detail screen: it reads the static current
 * item and key tag, then starts clickFavorite in the view model's coroutine scope. invoke returns
 * at once, and the coroutine ends when the view model is cleared.
 */
package app.detail.actions;

import androidx.lifecycle.ViewModelKt;

import app.favorite.ClickFavoriteCoroutineKt;
import app.favorite.FavoriteViewModel;

import com.melriza.app.model.entity.Toltal;
import com.melriza.app.nav.detail.DetailFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DetailSaveAction extends Lambda implements Function0 {

    public final DetailFragment fragment;

    public DetailSaveAction(DetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        FavoriteViewModel model = this.fragment.getDetailModel();
        Toltal data = DetailFragment.getCurrentData();
        String tag = DetailFragment.getCurrentKeytag();
        // Each of these checks throws NullPointerException before anything launches, so a missing
        // model, item or tag means no coroutine is started.
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(data, "o");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The lambda captures data and tag as they are now, so later changes to the static fields
        // don't reach this run.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ClickFavoriteCoroutineKt.clickFavorite(data, tag, model, cont));
        return Unit.INSTANCE;
    }
}
