/*
 * Kotlin function that dismisses the dialog first and then runs onDismiss, so the callback runs
 * after dismissal was requested. It returns Unit.
 */
package app.ads;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {
    public final Dialog dialog;
    public final Function0<Unit> onDismiss;

    public DismissDialogAction(Dialog dialog, Function0<Unit> onDismiss) {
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
