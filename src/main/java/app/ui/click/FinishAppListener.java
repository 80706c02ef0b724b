/*
 * Click handler that sends the BackAc's whole task to the background and then finishes that
 * activity.
 */
package app.ui.click;

import android.app.Activity;
import android.view.View;

import com.melriza.app.ui.BackAc;

import kotlin.jvm.internal.Intrinsics;

public final class FinishAppListener implements View.OnClickListener {
  public final BackAc activity;

  public FinishAppListener(BackAc activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = this.activity;
    int defaultValue = BackAc.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // With true, moveTaskToBack works even when this activity is not the task's root, so the app
    // leaves the screen before the activity closes.
    activity.moveTaskToBack(true);
    activity.finish();
  }
}
