package com.belronex.passengerapp.presentation.base

import android.content.Context
import app.ui.components.ConfirmationDialog
import app.ui.components.ConfirmationDialog2
import app.core.OneShotEvent
import app.dialogs.BooleanCallbackAdapter
import app.dialogs.CancelActionInvoker
import app.dialogs.ConfirmActionInvoker
import app.dialogs.ConfirmDialogEvent
import app.dialogs.DialogActionsBase
import app.dialogs.ErrorDialogEvent
import app.dialogs.EventActionInvoker
import app.dialogs.OnCancelInvoker
import app.dialogs.OnDismissInvoker
import app.dialogs.OnShownInvoker
import app.dialogs.PrimaryActionInvoker
import app.dialogs.SecondaryActionInvoker
import app.dialogs.TertiaryActionInvoker
import fi.taksitampere.mobile.R

/**
 * Shows a confirmation or error dialog for the dialog event carried by a [OneShotEvent].
 */

class DialogEventHandler(private val context: Context?) : (Any?) -> Unit {
    /**
     * Handles confirmation and error dialogs; any other DialogActionsBase subtype is consumed and
     * ignored.
     */
    override fun invoke(eventData: Any?) {
        val event = eventData as OneShotEvent<*>
        // Reading the content marks it handled even if nothing is shown afterwards.
        val data = event.getContentIfNotHandled() as DialogActionsBase?

        if (data != null) {
            when (data) {
                is ConfirmDialogEvent -> context?.let {
                    val dialog = ConfirmationDialog2(
                        context = it,
                        iconResId = data.iconResId,
                        titleIconResId = data.titleIconResId,
                        titleText = data.titleText,
                        titleResId = data.titleResId,
                        messageText = data.messageText,
                        positiveButtonResId = data.positiveButtonResId ?: R.string.dialog_button_ok,
                        negativeButtonResId = data.negativeButtonResId,
                        checkboxResId = data.checkboxTextResId,
                        onCheckboxChecked = BooleanCallbackAdapter(data),
                        onConfirm = ConfirmActionInvoker(data),
                        onCancel = CancelActionInvoker(data),
                        onNegativeClick = SecondaryActionInvoker(data),
                        onNeutralClick = TertiaryActionInvoker(data),
                    )

                    // The confirm action runs right when the dialog is built, before it is shown.
                    dialog.onConfirm?.invoke()
                    dialog.dialog?.show()
                }
                is ErrorDialogEvent -> context?.let {
                    // Error events use the older ConfirmationDialog with OK as the default
                    // positive text.
                    val dialog = ConfirmationDialog(
                        context = it,
                        imageRes = data.imageRes,
                        titleString = data.getTitleString(),
                        titleRes = data.titleRes,
                        messageString = data.getMessageString(),
                        messageRes = data.messageRes,
                        positiveButtonResId = data.actionRes ?: R.string.dialog_button_ok,
                        negativeButtonResId = data.secondaryActionRes,
                        onConfirm = PrimaryActionInvoker(data),
                        onNegativeClick = EventActionInvoker(data),
                        onCancel = OnCancelInvoker(data),
                        onDismiss = OnDismissInvoker(data),
                        onShown = OnShownInvoker(data),
                    )
                    // The negative click action runs right when the dialog is built, before it is
                    // shown.
                    dialog.onNegativeClick?.invoke()
                    dialog.dialog?.show()
                }
            }
        }
    }
}
