/*
 * Private composable that passes its title, message and both callbacks unchanged to ConfirmDialog.
 */
package app.dialog

import androidx.compose.runtime.Composable

@Composable
private fun AlertDialogContent(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    ConfirmDialog(
        title = title,
        message = message,
        onConfirm = onConfirm,
        onCancel = onCancel
    )
}
