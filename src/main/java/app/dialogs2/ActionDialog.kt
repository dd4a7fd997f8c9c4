package app.dialogs2

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Single-button dialog. A resource id wins over the literal text; the shown callback is kept for
 * the caller, which runs it itself.
 */
class ActionDialog(
    context: Context,
    titleText: String? = null,
    @StringRes titleResId: Int? = null,
    @StringRes messageResId: Int? = null,
    messageText: String? = null,
    @StringRes actionResId: Int,
    onPositiveAction: () -> Unit,
    onDismiss: () -> Unit,
    cancelable: Boolean = true,
    val onShownCallback: () -> Unit,
    onCancel: () -> Unit,
) {

    var dialog: AlertDialog? = null

    init {
        val title = titleResId?.let { context.getString(it) } ?: titleText
        val message = messageResId?.let { context.getString(it) } ?: messageText

        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(actionResId) { _, _ -> onPositiveAction() }
            .setCancelable(cancelable)
            .setOnCancelListener { onCancel() }
            .setOnDismissListener { onDismiss() }
            .create()
    }
}
