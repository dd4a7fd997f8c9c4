package coupons

import app.intent.SuspendingEventSink

/**
 * Receives flow events through the inherited event sink and can close the screen that hosts the
 * flow.
 */
interface CouponsFlowHost : SuspendingEventSink {

    fun finishHost()

    /** The coupons screen was closed: the flow's host finishes. */
    fun dismissCoupons() = finishHost()

    /** Starts the flow with its params (the event it was opened for). */
    suspend fun start(params: app.booking.ContentAction) = onEvent(params)
}
