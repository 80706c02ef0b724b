/*
 * Closes the dialog before running the callback, the same steps as DismissThenCallback.
 */
package app.ads

import android.app.Dialog

class DismissThenClose(private val dialog: Dialog, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        callback()
    }
}
