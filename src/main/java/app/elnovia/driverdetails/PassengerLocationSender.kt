package app.elnovia.driverdetails

import app.booking.domain.GeoPoint
import app.booking5.BookingRepository
import app.livelocation.LiveLocationSharingPreference
import location.LocationProvider
import locationresult.LocationResult
import sharing.ShareRepository

/**
 * Shares the passenger's live location with the ride: reads the device position (silently, never
 * asking to switch location on) and posts it to the booking (POST v1/bookings/{id}/passenger-location).
 * Without a booking id or a position nothing is sent; it is sent only when the passenger chose to share
 * their live location (the sharing prompt / menu choice kept by [shareRepository]).
 */
class PassengerLocationSender(
    private val locationProvider: LocationProvider,
    private val bookingRepository: BookingRepository,
    private val shareRepository: ShareRepository,
) {
    /** Whether the passenger chose to share their live location with the driver. */
    fun isAllowed(): Boolean = shareRepository.currentState() == LiveLocationSharingPreference.SHARE_LIVE_LOCATION

    suspend fun send(bookingId: String?) {
        val id = bookingId ?: return
        val location = locationProvider.getCurrentLocation(silent = true) as? LocationResult.Success ?: return
        bookingRepository.updatePassengerLocation(id, GeoPoint(location.coordinates.latitude, location.coordinates.longitude))
    }
}
