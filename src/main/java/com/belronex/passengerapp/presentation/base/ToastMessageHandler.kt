package com.belronex.passengerapp.presentation.base

import android.content.Context
import app.core.OneShotEvent
import app.dialogs.ErrorDialogEvent
import app.dialogs.showDialog

/**
 * Shows the [ErrorDialogEvent] carried by a [OneShotEvent] when a context is available.
 */

class ToastMessageHandler(private val context: Context?) : (Any?) -> Unit {
    /**
     * Throws ClassCastException if eventData is not a OneShotEvent or its content is not an
     * ErrorDialogEvent.
     */
    override fun invoke(eventData: Any?) {
        val event = eventData as OneShotEvent<*>
        val data = event.getContentIfNotHandled() as ErrorDialogEvent?

        if (data != null && context != null) {
            context.showDialog(data)
        }
    }
}
