/*
 * Kotlin function that only dismisses its dialog and returns Unit, for paths needing no follow-up
 * callback.
 */
package app.ads;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogOnlyAction extends Lambda implements Function0 {
    public final Dialog dialog;

    public DismissDialogOnlyAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
