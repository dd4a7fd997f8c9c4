/*
 * Turns a dialog event delivered as a OneShotEvent into a shown dialog, choosing the dialog class
 * by the event's type. ConfirmDialogEvent content builds a ConfirmationDialog2 and
 * ErrorDialogEvent content builds a ConfirmationDialog. In both cases each callback is wrapped in
 * an invoker object that takes the event. Because the class is a function of Any?, an instance can
 * be passed wherever such a callback is accepted.
 */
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
    override fun invoke(eventData: Any?) {
        // A value that is not a OneShotEvent throws a ClassCastException here. The unwrapped
        // content must be a DialogActionsBase or null.
        val event = eventData as OneShotEvent<*>
        val data = event.getContentIfNotHandled() as DialogActionsBase?

        if (data != null) {
            // Other DialogActionsBase subtypes match no branch and show nothing. A null context
            // also skips both branches.
            when (data) {
                is ConfirmDialogEvent -> context?.let {
                    val dialog = ConfirmationDialog2(
                        context = it,
                        iconRes = data.iconResId,
                        title = data.titleText,
                        titleRes = data.titleResId,
                        message = data.messageText,
                        positiveRes = data.positiveButtonResId ?: R.string.dialog_button_ok,
                        negativeRes = data.negativeButtonResId,
                        checkboxRes = data.checkboxTextResId,
                        onCheckedChange = BooleanCallbackAdapter(data),
                        confirmAction = ConfirmActionInvoker(data),
                        cancelAction = CancelActionInvoker(data),
                        secondaryAction = SecondaryActionInvoker(data),
                        tertiaryAction = TertiaryActionInvoker(data),
                    )

                    dialog.onConfirm?.invoke()
                    dialog.dialog?.show()
                }
                is ErrorDialogEvent -> context?.let {
                    val dialog = ConfirmationDialog(
                        context = it,
                        icon = data.imageRes,
                        title = data.titleString,
                        titleRes = data.titleRes,
                        message = data.messageString,
                        messageRes = data.messageRes,
                        positiveRes = data.actionRes ?: R.string.dialog_button_ok,
                        negativeRes = data.secondaryActionRes,
                        positiveAction = EventActionInvoker(data),
                        negativeAction = PrimaryActionInvoker(data),
                        onCancel = OnCancelInvoker(data),
                        onDismiss = OnDismissInvoker(data),
                        onShown = OnShownInvoker(data),
                    )
                    dialog.onNegativeClick?.invoke()
                    dialog.dialog?.show()
                }
            }
        }
    }
}
