package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import e.e.a.b;
import e.e.a.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtilsKt {

    public static final void loadBanner(Context context, String url, ImageView imgView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imgView, "imgView");

        ((h_2)b.e(context).m(url)
                .G(b.e(context).l(R.mipmap.banner))
                .g())
                .D(imgView);
    }

    public static final void openStore(Activity activity, String packageName) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName))));
        } catch (ActivityNotFoundException anfe) {
            // No store app installed: fall back to the web page
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName))));
        }
    }


}
