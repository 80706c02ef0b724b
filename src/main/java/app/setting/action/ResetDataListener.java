/*
 * Click handler in SettingFragment that opens UiHelper's delete dialog on the fragment's activity
 * and hands it a ClearCacheTask as its callback.
 */
package app.setting.action;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melriza.app.nav.setting.SettingFragment;

import app.ui.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ResetDataListener implements View.OnClickListener {
  public final SettingFragment fragment;

  public ResetDataListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    SettingFragment fragment = this.fragment;
    int defaultValue = SettingFragment.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(fragment, "this$0");

    FragmentActivity activity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

    // This is the same dialog call that DeleteDataListener makes; only the callback passed to it
    // differs.
    UiHelper.showDeleteDialog(activity, new ClearCacheTask(fragment));
  }
}
