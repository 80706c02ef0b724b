package app.ui.dialog2;

import android.app.Dialog;
import android.view.View;

import h.t.b.g_2;
import h.t.b.l_2;

/**
 * Handles a dialog button by dismissing the dialog in dialog.d and only then running callback.a().
 */
public final class DismissClickListener implements View.OnClickListener {
    public final h.t.a.a callback;
    public final l_2 dialog;

    public DismissClickListener(l_2 dialog, h.t.a.a callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        l_2 dialog = this.dialog;
        h.t.a.a callback = this.callback;
        g_2.e(dialog, "$dialog");
        g_2.e(callback, "$callback");
        ((Dialog) dialog.d).dismiss();
        callback.a();
    }
}
