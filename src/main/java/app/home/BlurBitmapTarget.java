package app.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.ui.dialog.ActivityViewPair;

import h.t.b.g_2;

/**
 * Image load target that hands the loaded bitmap to a background task bound to the activity and
 * image view.
 */
public final class BlurBitmapTarget extends e.e.a.q.k.c_2 {
    public final Activity activity;
    public final ImageView imageView;

    public BlurBitmapTarget(Activity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void b(Object obj, e.e.a.q.l.b transition) {
        Bitmap bitmap = (Bitmap) obj;
        g_2.e(bitmap, "resource");
        Activity activity = this.activity;
        ImageView imageView = this.imageView;
        // Arguments are null-checked before the task starts, so a failure surfaces here and not on
        // the worker thread.
        g_2.e(activity, "context");
        g_2.e(bitmap, "bitmap");
        g_2.e(imageView, "view");
        // Process the loaded bitmap on the background thread pool
        new d.v.a.c_2(new d.v.a.b.b_2(bitmap), new ActivityViewPair(activity, imageView)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
    }

    /**
     * Nothing is done when the load is cleared; the image view keeps what it had.
     */
    @Override
    public void g(Drawable drawable) {
    }
}
