package coupons

import app.intent.SuspendingEventSink

/**
 * Receives flow events through the inherited event sink and can close the screen that hosts the
 * flow.
 */
interface CouponsFlowHost : SuspendingEventSink {

    fun finishHost()
}
