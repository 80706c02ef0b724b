/*
 * Runs as a repeating timer task while a download is shown in a progress dialog. Each run bumps a
 * shared tick counter, publishes it to the view model, and then asks DownloadManager for the
 * download's status. A failed or missing entry ends the task through downloadFailCoroutine.
 * Success with a non-empty file records the import path, marks the file as present and opens a
 * completion dialog. Either outcome cancels the task and dismisses the progress dialog.
 */
package app.detail.actions

import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.TextView
import app.dialogs.LaterClickListener
import app.dialogs.NeverClickListener
import app.dialogs.OkClickListener
import app.prefs.SharedPrefsStore
import com.melriza.mcpe.mods.minecrap.minecarf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.TimerTask

/**
 * Timer task that advances a progress counter and polls the download until it is complete or failed.
 */
class DownloadProgressTask(
    private val progress: Ref.IntRef,
    private val viewModel: DownloadViewModel,
    private val folder: String,
    private val fileName: String,
    private val dialog: Dialog,
    private val activity: Activity,
    private val downloadId: Long,
) : TimerTask() {
    override fun run() {
        // The counter counts timer runs, not bytes, and stops at 100: at 99 a run sets it to 100,
        // and later runs leave it there.
        if (progress.element < 100) {
            progress.element = progress.element + 1
        }
        // run() is called on the Timer's own thread, so the view model value is set from
        // Dispatchers.Main.
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                viewModel.progress.value = progress.element
            }
        }

        val filePath = "${Environment.getExternalStorageDirectory()}/Download/${viewModel.toltal.value!!.d[0].url}"
        // A file that does not exist yet gives a length of 0, which keeps the task polling even
        // after the manager reports success.
        val fileSize = File(filePath).length()
        // The download manager tells when the file is complete, or that it never will be.
        val status = (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .query(DownloadManager.Query().setFilterById(downloadId)).use {
                // A cursor with no row, such as an id the manager no longer knows, is treated as a
                // failure.
                if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else DownloadManager.STATUS_FAILED
            }
        if (status == DownloadManager.STATUS_FAILED) {
            GlobalScope.launch { downloadFailCoroutine(viewModel, activity) }
            // cancel() only stops later runs of this task; the failure coroutine launched above
            // still runs.
            cancel()
            dialog.dismiss()
            return
        }
        // Until it is complete the file may hold only its first bytes.
        if (status != DownloadManager.STATUS_SUCCESSFUL) return
        // The download counts as finished once the file has content
        if (fileSize > 0) {
            // This is set before the main-thread work, so the path is in place when hasFile turns
            // true.
            viewModel.importUrl = "$folder/$fileName"
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    // Toggles downloading back and sets hasFile, so downloading must be on
                    // when this runs.
                    viewModel.downloading.value = !viewModel.downloading.value!!
                    viewModel.hasFile.value = true
                    // The dialog and the prefs store are wrapped in refs so the click listeners
                    // hold the same instances built here.
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    val d = Dialog(activity)
                    dialogRef.element = d
                    d.setContentView(R.layout.dialog_complete)
                    val prefsRef = Ref.ObjectRef<SharedPrefsStore>()
                    val sp = SharedPrefsStore(activity)
                    prefsRef.element = sp
                    // Once RATE holds any non-empty value, only the OK button stays visible.
                    if (sp.getString("RATE") != "") {
                        d.findViewById<TextView>(R.id.later).visibility = View.GONE
                        d.findViewById<TextView>(R.id.never).visibility = View.GONE
                    }
                    // No-op callback handed to the Later and Never listeners.
                    val any: () -> Unit = { }
                    d.findViewById<TextView>(R.id.btnOK).setOnClickListener(OkClickListener(dialogRef, activity))
                    d.findViewById<TextView>(R.id.later).setOnClickListener(LaterClickListener(dialogRef, any))
                    d.findViewById<TextView>(R.id.never).setOnClickListener(NeverClickListener(prefsRef, dialogRef, any))
                    d.show()
                }
            }
            cancel()
            dialog.dismiss()
        }
    }
}
