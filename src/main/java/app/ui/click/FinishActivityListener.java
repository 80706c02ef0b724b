/*
 * Click handler that closes the given BackAc screen with finish(), which returns the user to
 * whatever lies below it in the task.
 */
package app.ui.click;

import android.app.Activity;
import android.view.View;

import com.melriza.app.ui.BackAc;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityListener implements View.OnClickListener {
  public final BackAc activity;

  public FinishActivityListener(BackAc activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = this.activity;
    int defaultValue = BackAc.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.finish();
  }
}
