/*
 * Dismisses its dialog first, then runs the callback, in that order.
 */
package app.ads

import android.app.Dialog

class DismissThenCallback(private val dialog: Dialog, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        callback()
    }
}
