package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Lets the offer screen open favourite creation; the coordinator must also implement BookingView
 * or the cast throws.
 */
public class CreateFavouriteFromOfferAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : (DomainNavigationParams.CreateFavourite) -> Unit {
    override fun invoke(favourite: DomainNavigationParams.CreateFavourite) {
        val view = receiver as BookingView
        view.goToCreateFavourite(favourite)
    }
}
