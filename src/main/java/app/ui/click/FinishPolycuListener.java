/*
 * Click handler that closes the PolycuAc screen it was built with by calling finish(); the check
 * before the call fails if that activity is null.
 */
package app.ui.click;

import android.app.Activity;
import android.view.View;

import com.melriza.app.ui.PolycuAc;

import kotlin.jvm.internal.Intrinsics;

public final class FinishPolycuListener implements View.OnClickListener {
  public final PolycuAc activity;

  public FinishPolycuListener(PolycuAc activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = this.activity;
    int defaultValue = PolycuAc.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.finish();
  }
}
