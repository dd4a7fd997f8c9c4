/*
 * Maps an ErrorDialogEvent's texts and nullable callbacks onto an ActionDialog, runs the shown
 * callback, then shows the dialog.
 */
package app.dialogs

import android.content.Context
import app.dialogs2.ActionDialog
import fi.taksitampere.mobile.R

fun Context.showDialog(event: ErrorDialogEvent) {
    val onShown: () -> Unit = { event.onShownCallback?.invoke() }
    val actionDialog = ActionDialog(
        this,
        titleText = event.titleString,
        titleResId = event.titleRes,
        messageResId = event.messageRes,
        messageText = event.messageString,
        actionResId = event.actionRes ?: R.string.dialog_button_ok,
        onPositiveAction = { event.positiveAction?.invoke() },
        onDismiss = { event.onDismiss?.invoke() },
        cancelable = event.cancelable,
        onShownCallback = onShown,
        onCancel = { event.onCancel?.invoke() }
    )
    // The shown callback fires as soon as the dialog has been built.
    onShown()
    // If no dialog was built, nothing shows, yet onShown has already run.
    actionDialog.dialog?.show()
}
