package app.tips2

import app.intent.SuspendingEventSink

/**
 * Receives content actions as suspending events and exposes the tip flow's navigation steps.
 */
interface TipsNavigator : SuspendingEventSink {

    fun navigateBack()

    fun navigateUp()

    fun navigateToTips()
}
