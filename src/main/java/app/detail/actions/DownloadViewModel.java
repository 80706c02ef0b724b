/*
 * Holds the detail screen's download state as LiveData and performs the download. loadDetail must
 * run first: it stores the item and checks whether its file already sits in the public Download
 * folder. download builds the remote URL from the item, hands it to DownloadManager with a
 * destination in that folder, and shows a dialog while a timer task polls the folder. Failures go
 * to a coroutine on GlobalScope, and importUrl records a local file for InstallClickListener to
 * open.
 */
package app.detail.actions;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Window;

import androidx.lifecycle.MutableLiveData;

import app.ui.dialog2.AppConfig;
import app.ui.base.BaseViewModel;
import app.ui.dialog.MediaScanListener;

import com.melriza.app.model.entity.Toltal;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class DownloadViewModel extends BaseViewModel {

    public MutableLiveData<Toltal> toltal = new MutableLiveData<>();
    public MutableLiveData<String> downloadPath = new MutableLiveData<>();
    public MutableLiveData<String> imageUrl = new MutableLiveData<>();
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    public MutableLiveData<Boolean> downloading = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasFile = new MutableLiveData<>();
    /**
     * Read by loadDetail's scan loop; nothing in the code here adds entries.
     */
    public ArrayList<String> downloadedFiles = new ArrayList<>();
    public String importUrl = "";

    /**
     * Seeding these values lets download's checkNotNull on downloading pass on the very first
     * call.
     */
    public DownloadViewModel() {
        downloading.setValue(false);
        hasFile.setValue(false);
        progress.setValue(0);
    }


    public final void download(Activity activity, Function1<? super String, Unit> setProgress) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(setProgress, "callback");

        MutableLiveData<Boolean> observableValue = downloading;
        Boolean originalValue = observableValue.getValue();
        Intrinsics.checkNotNull(originalValue);
        // Sets the flag, whatever it held before, so a second call also reports downloading.
        observableValue.setValue(true);
        Log.d(" download", toltal.getValue() + "xxx");
        Toltal toltal1 = toltal.getValue();
        Intrinsics.checkNotNull(toltal1);
        // Only the first download entry is used; an empty list throws IndexOutOfBoundsException
        // before any state but the flag has changed.
        String str = toltal1.getD().get(0).getUrl();
        Log.d("xxxxxx download", str);
        // String.valueOf turns an unset path into the text "null" inside the URL.
        String path = String.valueOf(downloadPath.getValue());
        Toltal toltal2 = toltal.getValue();
        Intrinsics.checkNotNull(toltal2);
        // For example, path "mods", id "42" and file "a.mcaddon" give baseUrl +
        // "mods/42/a.mcaddon".
        String url = AppConfig.baseUrl + path + "/" + toltal2.getId() + "/" + str;
        String nameFile = str;
        EmptyCallback callbackCp = EmptyCallback.instance;
        boolean started;
        long enqueuedId = 0L;
        // Non-http URLs skip the enqueue, so the dialog and polling below don't start either.
        if (url.startsWith("http")) {
            try {
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                File target = new File(downloadDir.getAbsolutePath() + File.separator + nameFile);
                // A name such as "../x" resolves outside the folder, so the IOException goes to
                // the catch below and nothing is enqueued.
                if (!isInsideDir(downloadDir, target)) {
                    throw new IOException("Download target outside of download folder: " + nameFile);
                }
                DownloadManager manager = (DownloadManager) activity.getSystemService("download");
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setAllowedNetworkTypes(3);
                request.setDestinationUri(Uri.fromFile(target));
                request.setNotificationVisibility(1);
                Long downloadId;
                if (manager == null) {
                    downloadId = null;
                } else {
                    downloadId = manager.enqueue(request);
                }
                DownloadManager.Query query = new DownloadManager.Query();
                long[] ids = new long[1];
                // A missing DownloadManager leaves downloadId null, and this check throws into the
                // failure branch.
                Intrinsics.checkNotNull(downloadId);
                ids[0] = downloadId;
                enqueuedId = downloadId;
                query.setFilterById(ids);
                Intrinsics.checkNotNull(manager);
                Cursor cursor = manager.query(query);
                Intrinsics.checkNotNull(cursor);
                // Queries only the just-enqueued id, for logging the status and total size when
                // that row exists.
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    int status = cursor.getInt(cursor.getColumnIndex("status"));
                    String totalSize = cursor.getString(cursor.getColumnIndex("total_size"));
                    Log.e("xxxxxx statusOf", status + " ");
                    Log.e("xxxxxx fileUri", totalSize + " ");
                }
                cursor.close();
                // Asks the media scanner to index the target path; EmptyCallback makes the
                // completion a no-op.
                MediaScannerConnection.scanFile(activity, new String[]{target.toString()}, null, new MediaScanListener(callbackCp));
                started = true;
            } catch (Exception e) {
                Log.e(">>>>>", e.toString());
                // Any exception in this block, thrown checks included, starts the failure
                // coroutine and leaves started false.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DownloadFailCoroutineKt.downloadFailCoroutine(this, activity, cont));
                started = false;
            }
        } else {
            started = false;
            downloading.setValue(false);
        }
        // The progress dialog opens only when a download started (the catch reports a failure).
        if (!started) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_webv);
        dialog.show();
        // A mutable int, starting at 0, shared with the timer task across its runs.
        Ref.IntRef ref = new Ref.IntRef();
        // Polls the download folder while the dialog is shown
        new Timer().schedule(new DownloadProgressTask(ref, this, Environment.getExternalStorageDirectory() + "/Download/", nameFile, dialog, activity, enqueuedId), 100L, 30L);
        Log.d("xxxxxx downloadx", String.valueOf(started));
    }

    public final void download(Activity activity, DownloadMode mode) {
        // Delegates to the main download with a progress callback that does nothing.
        download(activity, s -> Unit.INSTANCE);
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // Canonical paths resolve ".." and symlinks; the added separator stops a sibling such as
        // "Download2/x" from passing as inside "Download".
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    public final void loadDetail(Activity activity, Toltal data, String tag) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(tag, "tag");

        toltal.setValue(data);
        // Image URL follows the same layout as the download URL, with the tag as the folder and
        // the first image entry as the file.
        imageUrl.setValue(AppConfig.baseUrl + tag + "/" + data.getId() + "/" + data.getI().get(0).getUrl());
        Toltal toltal1 = toltal.getValue();
        Intrinsics.checkNotNull(toltal1);
        String mDownloadFileNmae = Environment.getExternalStorageDirectory() + "/Download/" + toltal1.getD().get(0).getUrl();

        String mFileName = mDownloadFileNmae;
        File file = new File(mFileName);
        Log.d("xxxxx setData", "setData " + toltal.getValue());
        Log.d("listdownload", downloadedFiles.toString());
        Iterator<String> it = downloadedFiles.iterator();
        // Stops at the first entry matching this item's download
        while (it.hasNext() && !Intrinsics.areEqual(it.next(), data.getD().get(0).getUrl())) {
        }
        // File.length is 0 for a missing file, so an absent or empty file leaves hasFile and
        // importUrl as they were.
        if (file.length() > 0L) {
            hasFile.setValue(true);
            importUrl = mFileName;
        }
    }

    /**
     * Singleton no-op Function0 that returns Unit, used as the media scan callback.
     */
    public static final class EmptyCallback extends Lambda implements Function0 {
        public static final EmptyCallback instance = new EmptyCallback();

        public EmptyCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
