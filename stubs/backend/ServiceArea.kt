// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the area the taxi service covers,
// as the backend keeps it: a circle of radiusMetres around a centre (Tampere's, with the street map's extent,
// by default). GET v1/coverage (AddressSearchRoutes) answers from it and GET v4/offersEta (OfferRoutes) refuses
// a route that leaves it (error OFFER-SERVICE-10). Places beyond it (AddressSearchRoutes.OUTLYING) can be
// searched for, but no ride goes there. A test may move or shrink the area.
package backend

/** The served area: a circle around a centre. */
class ServiceArea(
    @Volatile var centreLatitude: Double = StreetGrid.CENTER_LATITUDE,
    @Volatile var centreLongitude: Double = StreetGrid.CENTER_LONGITUDE,
    @Volatile var radiusMetres: Double = StreetGrid.AREA_RADIUS_M,
) {
    /** Whether the point lies in the area. */
    fun covers(latitude: Double, longitude: Double): Boolean =
        StreetGrid.distanceMetres(latitude, longitude, centreLatitude, centreLongitude) <= radiusMetres
}
