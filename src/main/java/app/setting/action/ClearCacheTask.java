/*
 * No-argument callback that calls loadData on the roomRecent store of SettingFragment's
 * recent-items view model and then shows a "Deleted successfully" toast.
 */
package app.setting.action;

import android.widget.Toast;

import com.melriza.app.nav.setting.SettingFragment;

import app.ui.recent.observer.RecentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheTask extends Lambda implements Function0 {
  public final SettingFragment fragment;

  @Override
  public Object invoke() {
    // storageService is resolved with getValue() and cast to RecentViewModel.
    RecentViewModel recentViewModel = (RecentViewModel)this.fragment.storageService.getValue();
    recentViewModel.roomRecent.loadData();

    Toast.makeText(this.fragment.requireContext(), "Deleted successfully", Toast.LENGTH_SHORT).show();
    return Unit.INSTANCE;
  }

  public ClearCacheTask(SettingFragment fragment) {
    // The 0 passed to Lambda is the arity, which matches the no-argument Function0.
    super(0);
    this.fragment = fragment;
  }
}
