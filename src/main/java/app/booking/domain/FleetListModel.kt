package app.booking.domain

/**
 * The fleets offering a ride for the route, in the order the backend listed them.
 */
data class FleetListModel(
    val offers: List<OfferListModel>,
) {
    /** The fleets, as the vehicle list reads them (each with its offers). */
    val groups: List<OfferListModel> get() = offers
}
