/*
 * Click listener for a dialog button that closes the dialog and opens this app's store page
 * through a market: URI.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MarketClickListener implements View.OnClickListener {
    public final Activity context;
    public final Ref.ObjectRef dialog;

    public MarketClickListener(Ref.ObjectRef dialog, Activity context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef dialog = this.dialog;
        Activity context = this.context;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(context, "$context");
        ((Dialog) dialog.element).dismiss();
        Intrinsics.checkNotNullParameter(context, "requireActivity");
        Uri uri = Uri.parse(Intrinsics.stringPlus("market://details?id=", context.getPackageName()));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(context, "Impossible to find an application for the market", 1).show();
        }
    }
}
