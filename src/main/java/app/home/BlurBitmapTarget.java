/*
 * Glide target that receives a decoded bitmap and starts asynchronous Palette extraction on it,
 * handing the result to an ActivityViewPair built from the activity and image view given at
 * construction.
 */
package app.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import app.ui.dialog.ActivityViewPair;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class BlurBitmapTarget extends CustomTarget<Bitmap> {
    public final Activity activity;
    public final ImageView imageView;

    public BlurBitmapTarget(Activity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        // These checks fail fast, naming the parameter, if Glide, the activity or the view
        // supplies null.
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        Activity activity = this.activity;
        ImageView imageView = this.imageView;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(imageView, "view");
        // Process the loaded bitmap on the background thread pool
        Palette.from(bitmap).generate(new ActivityViewPair(activity, imageView));
    }

    /**
     * This target stores no reference to the bitmap, so a cleared load needs no cleanup.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
