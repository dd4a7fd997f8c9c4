package app.booking.navigation

import app.booking.ContentAction
import app.favourites.navigation.ManageFavouritesNavigator

/**
 * The manage-favourites flow's start as its flow view model's load action (a suspend call with the screen's
 * navigation params, none from the side menu, and a continuation): sets the favourites graph through the navigator.
 */
class StartGqFlowReference(private val navigator: ManageFavouritesNavigator) : Function2<Any?, Any?, Any?> {
    override fun invoke(params: Any?, continuation: Any?): Any? {
        navigator.startFlow(params as ContentAction?)
        return Unit
    }
}
