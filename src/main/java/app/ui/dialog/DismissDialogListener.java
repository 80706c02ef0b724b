/*
 * Click handler that dismisses the dialog it holds and does nothing else; the check before the
 * call fails if that dialog is null.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {

  public final Dialog dialog;

  public DismissDialogListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    Dialog dialog = this.dialog;
    Intrinsics.checkNotNullParameter(dialog, "$dialog");
    dialog.dismiss();
  }
}
