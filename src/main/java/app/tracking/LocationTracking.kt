package app.tracking

import analytics.AnalyticsEvent

/**
 * Analytics events of the address selection.
 */
object LocationTracking {

    /** The address selection was shown. */
    object AddressSelectionScreen : AnalyticsEvent(
        name = "address_selection_viewed",
        screenName = "addresses"
    )

    /** Another stop of the route (pickup, via, destination) was selected for editing. */
    object RoutePointChanged : AnalyticsEvent(
        name = "address_route_point_selected",
        screenName = "addresses"
    )
}
