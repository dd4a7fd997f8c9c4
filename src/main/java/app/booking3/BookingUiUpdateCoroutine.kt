/*
 * Turns the current booking into map state: it first posts an optional deviated-booking chip, then
 * takes one of four paths. The path depends on whether a driver is assigned, a booking id exists,
 * both addresses are set, or none of these holds. Each path builds a MapModel and passes it to
 * publishJourney. Most paths also change the pickup marker state and stop the location refresh job
 * or the map controller. The old booking is used only for the journey preview and for building the
 * driver marker from both driver states.
 */
package app.booking3

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingDriverState
import app.booking.domain.DomainWaitingType
import location.Coordinates
import app.map.model.GoogleFleetSession
import app.map.model.MapModel
import app.map.model.MapSettingsModel
import app.map.model.MarkerType
import app.model.ChipModel
import app.model.DrawableResourceImageModel
import app.ui2.getAppString
import fi.taksitampere.mobile.R

fun BookingViewModel.updateUiWithCurrentBooking(
    currentBooking: DomainBooking,
    oldBooking: DomainBooking?,
    isFirstSetUp: Boolean,
) {
    // The chip is non-null only for a deviated booking; otherwise null is posted, which replaces
    // any chip posted earlier.
    waypointState.postValue(
        currentBooking.takeIf { it.isDeviated() }?.let {
            ChipModel(
                image = DrawableResourceImageModel(null, R.drawable.ic_new_car),
                onClick = ::onDismissDeviatedBookingClicked,
            )
        },
    )
    val startLocation: MapModel?
    val startLocation2: DomainBooking = currentBooking
    val driverState: DomainBookingDriverState? = startLocation2.driver
    val mapController = mapController
    // An assigned driver takes precedence over the other checks, and the status then picks the map
    // shown.
    if (driverState != null) {
        // Groups the booking statuses into the branches handled below
        val ordinal: Int =
            when (startLocation2.status) {
                null -> -1
                BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION -> 3
                BookingStatus2.FOLLOWON -> 2
                BookingStatus2.PICKING_UP -> 1
                BookingStatus2.ARRIVED_AT_PICKUP -> 4
                BookingStatus2.DROPPING_OFF -> 5
                else -> 0
            }
        // Picking up, follow-on, payment confirmation and arrived at pickup all share the preview
        // path; for example ARRIVED_AT_PICKUP maps to 4 and lands here. A null status (-1) and any
        // unlisted status (0) fall through to the last branch.
        if (ordinal in 1..4) {
            updatePickupMarkerState(false)
            stopRefreshCurrentLocationJob()
            startLocation = buildJourneyPreview(currentBooking, oldBooking)
            publishJourney(startLocation)
            mapController.reset()
            mapController.stop()
        } else if (ordinal == 5) {
            updatePickupMarkerState(false)
            stopRefreshCurrentLocationJob()
            // Either coordinate may be null; both are handed to resolveMarkerAnchor as they are.
            val startLocation3: Coordinates? = currentBooking.destination?.coordinates
            val location: Coordinates? = driverState.location?.coordinates
            val searchState =
                createMapMarker(
                    MarkerType.DESTINATION,
                    BookingViewModel.resolveMarkerAnchor(startLocation3, location),
                    currentBooking.destination,
                    isVisible = true,
                )
            // The previous driver state goes to buildBearingInfo with the current one, and is null
            // when there was no old booking.
            val siteContent: DomainBookingDriverState? = oldBooking?.driver
            startLocation =
                MapModel(
                    mapSettings =
                        MapSettingsModel(
                            currentLocationEnabled = false,
                            shouldSetDefaultZoom = false,
                            gestureEnabled = true,
                            shouldRecenter = true,
                        ),
                    pickupPinCoordinates = null,
                    destinationMarker = searchState,
                    driverMarker = BookingViewModel.buildBearingInfo(driverState, siteContent),
                    selraDex = emptyList(),
                    googleFleetSession = currentBooking.googleFleetEngine?.sessionId
                        ?.let { journeySharingManager.getOrCreateSession(it) }
                        ?.let(::GoogleFleetSession),
                )
            publishJourney(startLocation)
            mapController.reset()
            mapController.stop()
        } else {
            // Other statuses with a driver show the booking journey and center on the pickup,
            // leaving the location refresh job and map controller running.
            updatePickupMarkerState(false)
            startLocation = buildBookingJourney(currentBooking)
            publishJourney(startLocation)
            centerMapOnPickup()
        }
    } else if (startLocation2.bookingId != null) {
        // This branch handles a booking id with no driver yet: either no driver was found or
        // assignment is still pending.
        stopRefreshCurrentLocationJob()
        updatePickupMarkerState(false)
        if (startLocation2.status == BookingStatus2.DRIVER_NOT_FOUND) {
            stopRefreshCurrentLocationJob()
            startLocation = buildJourneyPreview(currentBooking, oldBooking)
        } else {
            val domainWaitingType: DomainWaitingType =
                DomainWaitingType.ASSIGNING_DRIVER_SHORT_WAIT
            // The short-wait type is the only case that recenters on the pickup, and the same flag
            // is passed to the journey builder.
            val isShortWait = startLocation2.waitingType === domainWaitingType
            if (isShortWait) {
                centerMapOnPickup()
            }
            startLocation = buildBookingJourney(currentBooking, isShortWait = isShortWait)
        }
        publishJourney(startLocation)
    } else if (startLocation2.pickup != null && startLocation2.destination != null) {
        // There is no booking yet but both addresses are chosen, so the route is shown, built with
        // the second argument true.
        updatePickupMarkerState(false)
        startLocation = buildBookingJourney(currentBooking, true)
        publishJourney(startLocation)
    } else {
        // With nothing chosen the pickup is being selected; the marker flag follows whether a last
        // position is known, but only while the booking is active.
        if (isBookingActive) {
            updatePickupMarkerState(lastKnownPosition != null)
        }
        // Without a pickup description, the label falls back to the empty-state string.
        updatePickupMarkerState { address ->
            address.copy(
                description = booking.pickup?.description
                    ?: getAppString(R.string.pickup_address_empty_state_label),
                isVisible = true,
                isLoading = false,
                isLocationOnly = false,
            )
        }
        // Only the pickup pin is set. The current location shows while the booking is active, and
        // default zoom applies only on first setup.
        val startLocation4: MapModel =
            MapModel(
                mapSettings =
                    MapSettingsModel(
                        currentLocationEnabled = isBookingActive,
                        shouldSetDefaultZoom = isFirstSetUp,
                        gestureEnabled = true,
                    ),
                pickupPinCoordinates = currentBooking.pickup?.coordinates,
                pickupMarker = null,
                destinationMarker = null,
                jobNearbyMarker = null,
                viaMarkers = null,
                routes = emptyList(),
                driverMarker = null,
                moveRandomly = false,
                selraDex = emptyList(),
                googleFleetSession = null,
            )
        val journeySharingManager: JourneySharingManager =
            journeySharingManager
        // Journey sharing is stopped before the plain pickup map is published.
        journeySharingManager.stop()
        // This is applied after the description update above, and before the model is published.
        updatePickupMarkerState { it.showPickupLoadingState() }
        publishJourney(startLocation4)
    }
}
