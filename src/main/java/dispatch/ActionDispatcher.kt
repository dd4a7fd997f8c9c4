package dispatch

import android.os.Bundle
import app.booking.ContentAction
import app.core.ActivityRoutes
import app.error.PaymentException
import app.intent.FlowNavigator
import extensions.logTag
import logging.AppLog

/**
 * Carries a create-favourite request out of a flow: opens the add-favourite flow with the requested
 * favourite type (under "favouriteType", the add-address screen's argument) when one is given.
 */
class ActionDispatcher(private val flowNavigator: FlowNavigator) {

    fun dispatch(params: ContentAction.CreateFavourite?) {
        val extras = params?.type?.let { type -> Bundle().apply { putSerializable("favouriteType", type) } }
        try {
            flowNavigator.open(ActivityRoutes.addFavouriteRoute, extras)
        } catch (e: PaymentException) {
            // The flow navigator throws this when the flow's activity isn't in the app (the add-favourite flow is
            // a later screen): logged as the coordinator's NavigationStep logs an unbuilt screen.
            AppLog.w(logTag(), "createFavourite: the screen isn't built (${e.message})")
        }
    }

    /** The same request under the name the delivery coordinator calls. */
    fun showState(params: ContentAction.CreateFavourite?) = dispatch(params)
}
