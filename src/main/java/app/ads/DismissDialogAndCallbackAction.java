/*
 * Kotlin function that closes its dialog, then invokes onDismiss, and returns Unit. The order
 * means onDismiss always follows the dismiss request.
 */
package app.ads;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAndCallbackAction extends Lambda implements Function0 {
    public final Dialog dialog;
    public final Function0<Unit> onDismiss;

    public DismissDialogAndCallbackAction(Dialog dialog, Function0<Unit> onDismiss) {
        super(0);
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        this.dialog.dismiss();
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
