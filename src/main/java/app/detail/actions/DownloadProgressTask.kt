package app.detail.actions

import android.app.Activity
import android.app.Dialog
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
 * Timer task that advances a progress counter and polls the downloaded file until it has content.
 */
class DownloadProgressTask(
    private val progress: Ref.IntRef,
    private val viewModel: DownloadViewModel,
    private val folder: String,
    private val fileName: String,
    private val dialog: Dialog,
    private val activity: Activity,
) : TimerTask() {
    override fun run() {
        // Progress is capped at 100 and keeps ticking up even when the file is not yet present.
        if (progress.element < 100) {
            progress.element = progress.element + 1
        }
        // LiveData value must be set on the main thread, so the update is posted there.
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                viewModel.progress.value = progress.element
            }
        }

        // Assumes toltal has been loaded with at least one entry; otherwise this throws.
        val filePath = "${Environment.getExternalStorageDirectory()}/Download/${viewModel.toltal.value!!.d[0].url}"
        val fileSize = File(filePath).length()
        // The download counts as finished once the file has content
        if (fileSize > 0) {
            viewModel.importUrl = "$folder/$fileName"
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    // Toggles rather than sets, so both flags must hold their pre-download values
                    // when this runs.
                    viewModel.downloading.value = !viewModel.downloading.value!!
                    viewModel.hasFile.value = !viewModel.hasFile.value!!
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    val d = Dialog(activity)
                    dialogRef.element = d
                    d.setContentView(R.layout.dialog_complete)
                    val prefsRef = Ref.ObjectRef<SharedPrefsStore>()
                    val sp = SharedPrefsStore(activity)
                    prefsRef.element = sp
                    // Once RATE is stored, the later and never buttons are hidden so only OK
                    // remains.
                    if (sp.getString("RATE") != "") {
                        d.findViewById<TextView>(R.id.later).visibility = View.GONE
                        d.findViewById<TextView>(R.id.never).visibility = View.GONE
                    }
                    val any: () -> Unit = { }
                    d.findViewById<TextView>(R.id.btnOK).setOnClickListener(OkClickListener(dialogRef, activity))
                    d.findViewById<TextView>(R.id.later).setOnClickListener(LaterClickListener(dialogRef, any))
                    d.findViewById<TextView>(R.id.never).setOnClickListener(NeverClickListener(prefsRef, dialogRef, any))
                    d.show()
                }
            }
            // Stops further timer runs so the completion dialog is shown once.
            cancel()
            dialog.dismiss()
        }
    }
}
