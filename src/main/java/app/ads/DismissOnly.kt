/*
 * Function object that only dismisses its dialog and runs no other callback.
 */
package app.ads

import android.app.Dialog

class DismissOnly(private val dialog: Dialog) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
