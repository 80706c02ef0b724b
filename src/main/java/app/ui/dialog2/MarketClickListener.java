package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import h.t.b.g_2;
import h.t.b.l_2;

/**
 * Dismisses the dialog, then opens the store details page for this app's own package name.
 */
public final class MarketClickListener implements View.OnClickListener {
    public final Activity context;
    public final l_2 dialog;

    public MarketClickListener(l_2 dialog, Activity context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        l_2 dialog = this.dialog;
        Activity context = this.context;
        g_2.e(dialog, "$dialog");
        g_2.e(context, "$context");
        ((Dialog) dialog.d).dismiss();
        g_2.e(context, "requireActivity");
        Uri uri = Uri.parse(g_2.j("market://details?id=", context.getPackageName()));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(context, "Impossible to find an application for the market", 1).show();
        }
    }
}
