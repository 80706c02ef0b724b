/*
 * Dismiss handler for a dialog in MainActivity that opens the system App info screen for this
 * app's own package whenever the dialog closes.
 */
package app.ui.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melriza.app.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsListener implements DialogInterface.OnDismissListener {
  public final MainActivity activity;

  public OpenAppSettingsListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface di) {
    MainActivity activity = this.activity;
    int defaultData = MainActivity.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    // The package URI built from getPackageName() makes the settings screen show this app's
    // details page rather than the list of all apps.
    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
    Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\"package\", packageName, null)");
    intent.setData(uri);

    // Request code 111 is passed back to MainActivity's onActivityResult when the user returns
    // from the settings screen.
    activity.startActivityForResult(intent, 111);
  }
}
