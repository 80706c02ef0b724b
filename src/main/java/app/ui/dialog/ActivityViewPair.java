package app.ui.dialog;

import android.app.Activity;
import android.view.View;

/**
 * Keeps an activity and a view together for one callback.
 */
public final class ActivityViewPair implements d.v.a.b.d_2 {

  public final Activity activity;
  public final View view;

  public ActivityViewPair(Activity activity, View view) {
    this.activity = activity;
    this.view = view;
  }
}
