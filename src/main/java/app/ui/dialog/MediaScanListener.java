/*
 * Completion listener for a MediaScannerConnection scan that logs the scanned path and its
 * resulting URI and then runs the given callback.
 */
package app.ui.dialog;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

  public final Function0 callback;

  public MediaScanListener(Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final void onScanCompleted(String path, Uri uri) {
    Function0 callback = this.callback;
    Intrinsics.checkNotNullParameter(callback, "$callbackCp");
    Log.e(">>>>>", path + " " + uri);
    // The callback runs whether or not the scan succeeded; uri is null when the file could not be
    // added to the media database.
    callback.invoke();
  }
}
