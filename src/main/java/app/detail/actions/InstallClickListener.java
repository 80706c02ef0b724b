/*
 * Opens the downloaded file in the game through a view intent, but only after confirming that
 * either of two known packages is installed; otherwise it shows a toast. The URI carries the
 * importUrl that DownloadViewModel.loadDetail set, which stays empty if no local file was found.
 */
package app.detail.actions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melriza.app.model.entity.Toltal;
import com.melriza.app.nav.detail.DetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class InstallClickListener implements View.OnClickListener {

    public final DetailFragment fragment;

    public InstallClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DetailFragment fragment = this.fragment;
        Toltal data = DetailFragment.currentData;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DownloadViewModel model = fragment.getViewModel();
        Activity act = fragment.requireActivity();
        // Built before the package checks; an empty importUrl leaves the import parameter with no
        // value.
        String url = "minecraft://?import=" + model.importUrl;
        Intrinsics.checkNotNullParameter(act, "activity");
        PackageManager pm = act.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pm, "activity.packageManager");
        boolean installed = true;
        boolean installed1;
        // Either the full or the trial edition of Minecraft can import the file
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so the catch is
            // the "not installed" branch.
            pm.getPackageInfo("com.mojang.minecraftpe", 0);
            installed1 = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed1 = false;
        }
        PackageManager pm2 = act.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pm2, "activity.packageManager");
        // The second lookup starts from installed = true and sets it false only when this package
        // is missing.
        try {
            pm2.getPackageInfo("com.mojang.minecrafttrialpe", 0);
        } catch (PackageManager.NameNotFoundException e2) {
            installed = false;
        }
        Log.d("aaaa", " xxxxx " + installed1 + " " + installed);
        if (installed1 || installed) {
            Intent install = new Intent("android.intent.action.VIEW");
            // The new-task flag lets the target open as its own task, and the read grant covers
            // the URI passed as data.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setType("file/*");
            install.setData(Uri.parse(url));
            act.startActivity(install);
            return;
        }
        // Reached only when neither package is found.
        Toast.makeText(act, "You need install Minecraft in your device!", Toast.LENGTH_SHORT).show();

    }

}
