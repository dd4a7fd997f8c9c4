package app.tasks

import app.di4.NavGraphBookingActionFavouriteActions
import app.navigation2.NavigationHost
import app.navigation2.NavigationStep
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * Opens the actions (edit, delete) of a saved place in the booking screen's sheet (selector 11).
 */
class FavouriteRunnable(selector: Int, favourite: DomainFavourite, host: NavigationHost) : NavigationStep(Runnable {
    host.getNavController()?.navigate(NavGraphBookingActionFavouriteActions(favourite))
}, "FavouriteRunnable $selector")
