/*
 * Static helpers for ad screens: loading a banner image with Glide, opening an app's store
 * listing, checking whether a package is installed, and opening a link or an app.
 * openDeepLinkOrPlayStore builds on the others and ends in openStore, which itself falls back from
 * the market scheme to the web store page.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ImageView;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtilsKt {

    /**
     * While the URL loads, the bundled banner mipmap shows as a thumbnail; the result is
     * center-cropped into imgView.
     */
    public static final void loadBanner(Context context, String url, ImageView imgView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imgView, "imgView");

        ((RequestBuilder)Glide.with(context).load(url)
                .thumbnail(Glide.with(context).load(R.mipmap.banner))
                .centerCrop())
                .into(imgView);
    }

    public static final void openStore(Activity activity, String packageName) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        try {
            // The market scheme needs an installed store app; without one, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName))));
        } catch (ActivityNotFoundException anfe) {
            // No store app installed: fall back to the web page
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName))));
        }
    }

    // AdManager's name for openStore: the store page of packageName.
    public static final void openPlayStore(Activity activity, String packageName) {
        openStore(activity, packageName);
    }

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException when the package is absent, and
     * that becomes false.
     */
    public static final boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // The deep link first, then the installed app's launcher, then its store page.
    public static final void openDeepLinkOrPlayStore(Activity activity, String url, String packageName) {
        // An empty url goes straight to the launcher step. A url that no activity can handle is
        // caught and also falls through.
        if (!url.isEmpty()) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            } catch (ActivityNotFoundException anfe) {
            }
        }
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which leads to the store page.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            openStore(activity, packageName);
        }
    }
}
