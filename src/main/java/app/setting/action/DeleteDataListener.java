/*
 * Click handler in SettingFragment that opens UiHelper's delete dialog on the fragment's activity
 * and hands it a DeleteFavoritesTask as its callback.
 */
package app.setting.action;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melriza.app.nav.setting.SettingFragment;

import app.ui.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteDataListener implements View.OnClickListener {
  public final SettingFragment fragment;

  public DeleteDataListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    SettingFragment fragment = this.fragment;
    int defaultValue = SettingFragment.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // requireActivity throws if the fragment is no longer attached, so the dialog opens only from
    // an attached fragment.
    FragmentActivity activity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    UiHelper.showDeleteDialog(activity, new DeleteFavoritesTask(fragment));
  }
}
