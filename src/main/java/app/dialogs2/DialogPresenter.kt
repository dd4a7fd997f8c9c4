/*
 * The dialog is built once, in init, and kept; show displays it later. Title and message come from
 * their resources when given, and each button and listener is attached only when its argument is
 * non-null.
 */
package app.dialogs2

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Two-button dialog. A resource id wins over the literal text; a button without text is left out.
 * With a null context nothing is built and dialog stays null.
 */
class DialogPresenter(
    context: Context?,
    titleString: String? = null,
    @StringRes titleRes: Int? = null,
    messageString: String? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveButtonTextRes: Int? = null,
    onPositive: (() -> Unit)? = null,
    @StringRes negativeButtonTextRes: Int? = null,
    onNegative: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onShown: (() -> Unit)? = null,
) {

    var dialog: AlertDialog? = null

    init {
        if (context != null) {
            val builder = AlertDialog.Builder(context)
                .setTitle(titleRes?.let { context.getString(it) } ?: titleString)
                .setMessage(messageRes?.let { context.getString(it) } ?: messageString)

            positiveButtonTextRes?.let {
                builder.setPositiveButton(it) { _, _ -> onPositive?.invoke() }
            }
            negativeButtonTextRes?.let {
                builder.setNegativeButton(it) { _, _ -> onNegative?.invoke() }
            }
            onCancel?.let { builder.setOnCancelListener { it() } }
            onDismiss?.let { builder.setOnDismissListener { it() } }

            // AlertDialog.Builder offers no show listener, so onShown is attached to the created
            // dialog instead.
            dialog = builder.create().apply {
                onShown?.let { setOnShowListener { it() } }
            }
        }
    }

    /**
     * With no context, dialog is null and this does nothing; repeated calls reuse the same dialog.
     */
    fun show() {
        dialog?.show()
    }
}
