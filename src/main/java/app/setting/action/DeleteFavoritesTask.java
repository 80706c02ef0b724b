/*
 * No-argument callback that writes empty strings to the stored "FAVORITE", "mods" and "maps" keys
 * through the favorites view model's prefHelper, then shows a toast.
 */
package app.setting.action;

import android.widget.Toast;

import com.melriza.app.nav.setting.SettingFragment;

import app.ui.dialog2.AppConfig;
import app.ui.search.listener.SearchFavoriteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteFavoritesTask extends Lambda implements Function0 {
  public final SettingFragment fragment;

  @Override
  public Object invoke() {
    // configService is resolved with getValue() and cast to SearchFavoriteViewModel, whose
    // prefHelper does all three writes.
    SearchFavoriteViewModel configViewModel = (SearchFavoriteViewModel)this.fragment.configService.getValue();
    AppConfig config = AppConfig.INSTANCE;
    configViewModel.prefHelper.putString("FAVORITE", "");
    configViewModel.prefHelper.putString("mods", "");
    configViewModel.prefHelper.putString("maps", "");
    Toast.makeText(this.fragment.requireContext(), "Deleted successfully", Toast.LENGTH_SHORT).show();
    return Unit.INSTANCE;
  }

  public DeleteFavoritesTask(SettingFragment fragment) {
    // The 0 passed to Lambda is the arity, which matches the no-argument Function0.
    super(0);
    this.fragment = fragment;
  }
}
