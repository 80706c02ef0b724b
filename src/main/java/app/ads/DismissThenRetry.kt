/*
 * Dismisses the dialog, then invokes the callback, the same steps as DismissThenClose.
 */
package app.ads

import android.app.Dialog

class DismissThenRetry(private val dialog: Dialog, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        callback()
    }
}
