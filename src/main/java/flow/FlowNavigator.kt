/*
 * Opens the secondary booking route. When a content action is given, it travels in the bundle as a
 * parcelable extra.
 */
package flow

import android.os.Bundle
import app.booking.ContentAction
import errors.FlowUnavailableException
import logging.AppLog
import app.intent.ActivityFlowNavigator
import app.intent.FlowNavigator
import app.core.ActivityRoutes
import util.getLogTag

class OfferVehicleListFlowNavigator(
    flowNavigator: ActivityFlowNavigator,
) {

    private val flowNavigator: FlowNavigator = flowNavigator

    fun showOfferFlow(content: ContentAction?) {
        val route = ActivityRoutes.bookingSecondaryRoute
        try {
            // A null content still opens the route, with an empty bundle.
            Bundle().apply {
                content?.let {
                    putParcelable("EXTRA_NAVIGATION_PARAMS", it)
                }
            }.let { args ->
                flowNavigator.open(route, args)
            }
        } catch (e: FlowUnavailableException) {
            // A flow that can't be opened is only logged here, so callers of showOfferFlow never
            // see the exception.
            AppLog.e(tag = getLogTag(), message = "Flow unavailable", throwable = e)
        }
    }
}
