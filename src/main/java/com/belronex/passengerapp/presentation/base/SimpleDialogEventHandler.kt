/*
 * Maps an error event's texts, button labels and five callbacks onto a freshly built
 * DialogPresenter and shows it. Unlike DialogEventHandler, it handles ErrorDialogEvent only. Null
 * content or a missing context shows nothing.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import app.dialogs2.DialogPresenter
import app.core.OneShotEvent
import app.dialogs.CancelActionInvoker2
import app.dialogs.DismissActionInvoker
import app.dialogs.ErrorDialogEvent
import app.dialogs.OnNegativeInvoker
import app.dialogs.OnPositiveInvoker
import app.dialogs.ShownCallbackInvoker
import fi.taksitampere.mobile.R

/**
 * Shows the [ErrorDialogEvent] carried by a [OneShotEvent] through a [DialogPresenter].
 */

class SimpleDialogEventHandler(private val context: Context?) : (Any?) -> Unit {
    override fun invoke(eventData: Any?) {
        val event = eventData as OneShotEvent<*>
        // Content of any other type throws a ClassCastException, since the nullable cast only lets
        // null through.
        val data = event.getContentIfNotHandled() as ErrorDialogEvent?

        if (data != null && context != null) {
            val titleRes = data.titleRes
            val titleString = data.titleString
            val messageRes = data.messageRes
            val messageString = data.messageString
            // The positive label resolves to the shared OK string when the event has none. The
            // secondary label can stay null, and what a null label does is left to
            // DialogPresenter.
            val actionRes = data.actionRes ?: R.string.dialog_button_ok
            val secondaryActionRes = data.secondaryActionRes
            // Each callback is wrapped in its own invoker built from the same event.
            val onPositive = OnPositiveInvoker(data)
            val onNegative = OnNegativeInvoker(data)
            val onDismiss = DismissActionInvoker(data)
            val onCancel = CancelActionInvoker2(data)
            val onShown = ShownCallbackInvoker(data)

            DialogPresenter(
                context = context,
                titleString = titleString,
                titleRes = titleRes,
                messageString = messageString,
                messageRes = messageRes,
                positiveButtonTextRes = actionRes,
                onPositive = onPositive,
                negativeButtonTextRes = secondaryActionRes,
                onNegative = onNegative,
                onDismiss = onDismiss,
                onCancel = onCancel,
                onShown = onShown,
            ).show()
        }
    }
}
