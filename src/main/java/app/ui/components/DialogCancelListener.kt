/*
 * Forwards a dialog cancel to the owner's onCancel callback, and does nothing when that callback
 * is null.
 */
package app.ui.components

import android.content.DialogInterface

class DialogCancelListener(
    val owner: ConfirmationDialog2,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        owner.onCancel?.invoke()
    }
}
