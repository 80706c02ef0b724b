/*
 * Click listener for a dialog button, taking the dialog and the follow-up action as captured
 * Kotlin references.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Handles a dialog button by dismissing the dialog in dialog.element and only then running callback.invoke().
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Function0 callback;
    /**
     * Held as a Ref.ObjectRef so that element is read at click time; the dialog may be stored into
     * it after this listener is built, but it must hold a Dialog by the first click.
     */
    public final Ref.ObjectRef dialog;

    public DismissClickListener(Ref.ObjectRef dialog, Function0 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef dialog = this.dialog;
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        ((Dialog) dialog.element).dismiss();
        callback.invoke();
    }
}
