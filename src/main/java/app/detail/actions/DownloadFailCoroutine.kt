/*
 * On the main thread, inverts the downloading flag and shows a short failure toast.
 */
package app.detail.actions

import android.app.Activity
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadFailCoroutine(viewModel: DownloadViewModel, activity: Activity) {
    withContext(Dispatchers.Main) {
        // This inverts the flag rather than setting it to false, and it throws if the value is
        // null.
        viewModel.downloading.value = !viewModel.downloading.value!!
        Toast.makeText(activity, "Download Fail", Toast.LENGTH_SHORT).show()
    }
}
