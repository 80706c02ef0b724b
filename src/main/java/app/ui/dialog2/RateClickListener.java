/*
 * Click listener for a rating dialog button that records a RATE flag through SharedPrefsStore,
 * closes the dialog and then runs a callback.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.view.View;

import app.prefs.SharedPrefsStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Stores "RATE" as "true" before dismissing and before callback.invoke(), so the flag is already saved
 * if the callback throws.
 */
public final class RateClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final Ref.ObjectRef dialog;
    /**
     * All three fields are Kotlin refs read at click time, so the store and dialog can be assigned
     * after construction. By the first click, element must hold a SharedPrefsStore and a Dialog.
     * The flag is written as the string "true", not a boolean.
     */
    public final Ref.ObjectRef prefHelper;

    public RateClickListener(Ref.ObjectRef prefHelper, Ref.ObjectRef dialog, Function0 callback) {
        this.prefHelper = prefHelper;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef prefHelper = this.prefHelper;
        Ref.ObjectRef dialog = this.dialog;
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(prefHelper, "$prefHelper");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        ((SharedPrefsStore) prefHelper.element).putString("RATE", "true");
        ((Dialog) dialog.element).dismiss();
        callback.invoke();
    }
}
