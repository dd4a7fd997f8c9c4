package app.history.prebook

import app.bindings.OfferSelectedAction
import app.bindings.VehicleDismissedAction
import app.booking.prebooking.VehicleListDependencies
import app.di4.SingletonComponent
import app.history.HistoryCoordinatorImpl
import selritec.HistoryEditPrebookingVehicleListViewModel

/**
 * The history edit screen's vehicle list, built from the same singletons as the booking flow's
 * edit screen's own (VehicleListDependencies): the vehicles of one fleet among the offers of
 * the planned ride's route; a confirmed choice becomes the offer of the prebooking in memory, the edit
 * screen ([edit]) reads it again and the list closes through the history coordinator.
 */
object HistoryEditVehicleList {

    @JvmStatic
    fun create(s: SingletonComponent, coordinator: HistoryCoordinatorImpl, edit: PrebookingActionsViewModel): HistoryEditPrebookingVehicleListViewModel {
        val d = VehicleListDependencies(s)
        return HistoryEditPrebookingVehicleListViewModel(
            d.application, d.tracker, d.fleetFetcher, d.vehicles, d.currentOffer, d.prices, d.coupons, d.bookingDate,
            d.saver, d.fareFormatter, d.percentFormatter, d.priceFormatter, d.config,
            OfferSelectedAction(edit),
            VehicleDismissedAction(coordinator),
        )
    }
}
