package app.dialogs2

import android.content.DialogInterface
import app.ui.components.ConfirmationDialog

/**
 * Cancelling the dialog (back or an outside tap) runs the owner's onPositiveClick, which holds its
 * cancel callback.
 */
class CancelListener(
    private val owner: ConfirmationDialog,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        owner.onPositiveClick?.invoke()
    }
}
