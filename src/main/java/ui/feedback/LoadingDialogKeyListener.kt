/*
 * Handles keys for a LoadingDialog. Back runs the owner's onCancel, then dismisses its dialog and
 * consumes the event. Other keys return false and get default handling.
 */
package ui.feedback

import android.content.DialogInterface
import android.view.KeyEvent

internal class LoadingDialogKeyListener (
    private val owner: LoadingDialog
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                owner.onCancel?.invoke()
                owner.dialog?.dismiss()
                return true
            }
            else -> false
        }
    }

}
