/*
 * No-argument callback that moves from LongA to MainActivity: it logs a line, starts MainActivity
 * and then finishes LongA, so pressing back does not return to it.
 */
package app.ui.click;

import android.content.Intent;
import android.util.Log;

import com.melriza.app.ui.LongA;
import com.melriza.app.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartMainTask extends Lambda implements Function0 {
  public final LongA activity;

  @Override
  public Object invoke() {
    Log.d("xxxxxxx initData", "initData");

    activity.startActivity(new Intent(this.activity, MainActivity.class));
    activity.finish();
    return Unit.INSTANCE;
  }

  public StartMainTask(LongA activity) {
    super(0);
    this.activity = activity;
  }
}
