package com.belronex.passengerapp.presentation.base

import android.content.Context
import app.core.OneShotEvent

/**
 * Shows the [FeedbackMessage] carried by a [OneShotEvent] when a context is available.
 */

class PopupEventHandler(private val context: Context?) : (Any?) -> Unit {
    /**
     * Throws ClassCastException if the content is not a FeedbackMessage.
     */
    override fun invoke(eventData: Any?) {
        val event = eventData as OneShotEvent<*>
        val data = event.getContentIfNotHandled() as FeedbackMessage?

        if (data != null && context != null) {
            showFeedbackMessage(context, data)
        }
    }
}
