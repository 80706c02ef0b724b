/*
 * Click handler in SettingFragment that opens the PolycuAc screen from the fragment's activity.
 */
package app.setting.action;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melriza.app.nav.setting.SettingFragment;
import com.melriza.app.ui.PolycuAc;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchPolycuListener implements View.OnClickListener {
  public final SettingFragment fragment;

  public LaunchPolycuListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    int defaultValue = SettingFragment.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // requireActivity throws if the fragment is detached; the intent names PolycuAc explicitly, so
    // it starts that activity and no other.
    Intent qcIntent = new Intent(fragment.requireActivity(), PolycuAc.class);
    fragment.startActivity(qcIntent);
  }
}
