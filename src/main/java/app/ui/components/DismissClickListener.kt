/*
 * Runs the optional action and then dismisses the owning dialog. A null action only dismisses.
 */
package app.ui.components

import android.view.View

class DismissClickListener(val action: (() -> Unit)?, val owner: ConfirmationDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = owner
        action?.invoke()
        dialog.dialog?.dismiss()
    }
}
