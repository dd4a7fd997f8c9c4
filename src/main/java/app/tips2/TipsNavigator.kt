package app.tips2

import app.intent.SuspendingEventSink

/**
 * Receives content actions as suspending events and exposes the tip flow's navigation steps.
 */
interface TipsNavigator : SuspendingEventSink {

    fun navigateBack()

    fun navigateUp()

    fun navigateToTips()

    /** The custom tip entry was closed: back to the tip options. */
    fun onDismissCustomTip() = navigateBack()

    /** Opens the custom tip entry from the tip options. */
    fun goToCustomTip() = navigateToTips()

    /** The tip options were closed: the flow goes up and out. */
    fun onDismissDefaultTip() = navigateUp()

    /** Starts the flow with its params (the event it was opened for). */
    suspend fun start(params: app.booking.ContentAction) = onEvent(params)
}
