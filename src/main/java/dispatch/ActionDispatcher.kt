package dispatch

import android.os.Bundle
import app.booking.ContentAction
import app.core.ActivityRoutes
import app.intent.FlowNavigator

/**
 * Carries a create-favourite request out of a flow: opens the add-favourite flow with the requested
 * favourite type (under "favouriteType", the add-address screen's argument) when one is given.
 */
class ActionDispatcher(private val flowNavigator: FlowNavigator) {

    fun dispatch(params: ContentAction.CreateFavourite?) {
        val extras = params?.type?.let { type -> Bundle().apply { putSerializable("favouriteType", type) } }
        flowNavigator.open(ActivityRoutes.addFavouriteRoute, extras)
    }

    /** The same request under the name the delivery coordinator calls. */
    fun showState(params: ContentAction.CreateFavourite?) = dispatch(params)
}
