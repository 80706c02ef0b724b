/*
 * Click handler for a dialog button that runs the given callback and then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDismissListener implements View.OnClickListener {

  public final Function0 callback;
  public final Dialog dialog;

  public CallbackDismissListener(Function0 callback, Dialog dialog) {
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Function0 callback = this.callback;
    Dialog dialog = this.dialog;
    Intrinsics.checkNotNullParameter(callback, "$callback");
    Intrinsics.checkNotNullParameter(dialog, "$dialog");
    // The callback runs before dismiss, so it still sees the dialog open; if it throws, dismiss is
    // skipped and the dialog stays shown.
    callback.invoke();
    dialog.dismiss();
  }

}
