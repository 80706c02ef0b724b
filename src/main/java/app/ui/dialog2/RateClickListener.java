package app.ui.dialog2;

import android.app.Dialog;
import android.view.View;

import app.prefs.SharedPrefsStore;
import h.t.b.g_2;
import h.t.b.l_2;

/**
 * Stores "RATE" as "true" before dismissing and before callback.a(), so the flag is already saved
 * if the callback throws.
 */
public final class RateClickListener implements View.OnClickListener {
    public final h.t.a.a callback;
    public final l_2 dialog;
    public final l_2 prefHelper;

    public RateClickListener(l_2 prefHelper, l_2 dialog, h.t.a.a callback) {
        this.prefHelper = prefHelper;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        l_2 prefHelper = this.prefHelper;
        l_2 dialog = this.dialog;
        h.t.a.a callback = this.callback;
        g_2.e(prefHelper, "$prefHelper");
        g_2.e(dialog, "$dialog");
        g_2.e(callback, "$callback");
        ((SharedPrefsStore) prefHelper.d).putString("RATE", "true");
        ((Dialog) dialog.d).dismiss();
        callback.a();
    }
}
