package app.booking.navigation

import app.booking.ContentAction
import app.favourites.navigation.AddFavouriteNavigator

/**
 * The add-favourite flow's start as its flow view model's load action (a suspend call with the screen's navigation
 * params and a continuation): sets the add-favourite graph through the navigator, without suspending.
 */
class StartGqAltFlowReference(private val navigator: AddFavouriteNavigator) : Function2<Any?, Any?, Any?> {
    override fun invoke(params: Any?, continuation: Any?): Any? {
        navigator.start(params as ContentAction?)
        return Unit
    }
}
